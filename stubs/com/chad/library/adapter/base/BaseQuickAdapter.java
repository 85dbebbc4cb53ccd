// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a working
// RecyclerView adapter with view-holder helpers, item types, load-more and item animations.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;
    public static final int LOADING_VIEW = 0x00000222;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();
    private boolean loadMoreEnable;
    private boolean loading;
    private BaseAnimation animation;
    private boolean firstOnly = true;
    private int lastAnimatedPosition = -1;
    private RecyclerView recyclerView;
    private int preLoadNumber = 1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    // ---- binding (convert is what subclasses fill in) ----
    protected abstract void convert(K helper, T item);

    protected void convertPayloads(K helper, T item, List<Object> payloads) { }

    // ---- data ----
    public List<T> getData() { return mData; }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void addData(Collection<? extends T> items) {
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addData(int position, Collection<? extends T> items) {
        mData.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    public void setData(int index, T item) {
        mData.set(index, item);
        notifyItemChanged(index);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public int getHeaderLayoutCount() {
        return 0;
    }

    // ---- listeners ----
    public void setOnItemClickListener(OnItemClickListener l) { onItemClickListener = l; }
    public final OnItemClickListener getOnItemClickListener() { return onItemClickListener; }
    public void setOnItemLongClickListener(OnItemLongClickListener l) { onItemLongClickListener = l; }
    public final OnItemLongClickListener getOnItemLongClickListener() { return onItemLongClickListener; }
    public void setOnItemChildClickListener(OnItemChildClickListener l) { onItemChildClickListener = l; }
    public final OnItemChildClickListener getOnItemChildClickListener() { return onItemChildClickListener; }

    // ---- load more ----
    public void setOnLoadMoreListener(RequestLoadMoreListener l) {
        loadMoreListener = l;
        loadMoreEnable = l != null;
        loading = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener l, RecyclerView rv) {
        setOnLoadMoreListener(l);
        if (rv != null && rv.getAdapter() == null) rv.setAdapter(this);
    }

    public void setLoadMoreView(LoadMoreView view) { if (view != null) loadMoreView = view; }
    public void setEnableLoadMore(boolean enable) {
        boolean before = loadMoreShown();
        loadMoreEnable = enable;
        if (before != loadMoreShown()) notifyDataSetChanged();
    }
    public boolean isLoadMoreEnable() { return loadMoreEnable; }
    public boolean isLoading() { return loading; }

    /** Load-more starts when the row this many items before the end is bound. */
    public void setPreLoadNumber(int preLoadNumber) { if (preLoadNumber > 1) this.preLoadNumber = preLoadNumber; }

    private void autoLoadMore(int position, View anyRow) {
        if (!loadMoreShown() || loading || loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) return;
        if (position < getItemCount() - preLoadNumber) return;
        loading = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        anyRow.post(() -> { if (loadMoreListener != null) loadMoreListener.onLoadMoreRequested(); });
    }

    private boolean loadMoreShown() {
        return loadMoreListener != null && loadMoreEnable
                && !(loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_END && loadMoreView.isLoadEndGone());
    }

    private void refreshLoadMoreRow() {
        if (loadMoreListener == null) return;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        refreshLoadMoreRow();
    }

    public void loadMoreEnd() { loadMoreEnd(false); }

    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadMoreView.setLoadMoreEndGone(gone);
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        refreshLoadMoreRow();
    }

    public void loadMoreFail() {
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        refreshLoadMoreRow();
    }

    // ---- animation ----
    public void openLoadAnimation() { animation = new AlphaInAnimation(); }
    public void openLoadAnimation(int type) { animation = new AlphaInAnimation(); }
    public void openLoadAnimation(BaseAnimation animation) { this.animation = animation; }
    public void isFirstOnly(boolean firstOnly) { this.firstOnly = firstOnly; }

    // ---- RecyclerView.Adapter ----
    @Override
    public int getItemCount() {
        return mData.size() + (loadMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? getDefItemViewType(position) : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        recyclerView = rv;
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == LOADING_VIEW ? grid.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Binds this adapter to the list: keeps it and sets itself as the list's adapter. */
    public void bindToRecyclerView(RecyclerView rv) {
        if (recyclerView != null) throw new RuntimeException("Don't bind twice");
        recyclerView = rv;
        rv.setAdapter(this);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(loadMoreView.createView(mContext, parent));
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(mData.size());
                }
            });
            return holder;
        }
        holder = onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        final K h = holder;
        if (onItemClickListener != null) {
            h.itemView.setOnClickListener(v -> {
                int pos = h.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) onItemClickListener.onItemClick(this, v, pos);
            });
        }
        if (onItemLongClickListener != null) {
            h.itemView.setOnLongClickListener(v -> {
                int pos = h.getAdapterPosition();
                return pos != RecyclerView.NO_POSITION && onItemLongClickListener.onItemLongClick(this, v, pos);
            });
        }
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /** Makes the holder of this adapter's holder class (K) when it has a (View) constructor. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = null;
        for (Class<?> c = getClass(); c != null && holderClass == null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) holderClass = (Class<?>) arg;
                }
            }
        }
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> ctor = holderClass.getDeclaredConstructor(View.class);
                ctor.setAccessible(true);
                return (K) ctor.newInstance(view);
            } catch (ReflectiveOperationException e) {
                // fall back to the plain holder below
            }
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            autoLoadMore(position, holder.itemView);
            loadMoreView.convert(holder.itemView);
            return;
        }
        autoLoadMore(position, holder.itemView);
        convert(holder, getItem(position));
    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        if (payloads.isEmpty() || holder.getItemViewType() == LOADING_VIEW) {
            onBindViewHolder(holder, position);
        } else {
            convertPayloads(holder, getItem(position), payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (animation == null || holder.getItemViewType() == LOADING_VIEW) return;
        int pos = holder.getLayoutPosition();
        if (!firstOnly || pos > lastAnimatedPosition) {
            for (Animator anim : animation.getAnimators(holder.itemView)) {
                anim.setDuration(300).start();
            }
            lastAnimatedPosition = pos;
        }
    }
}
