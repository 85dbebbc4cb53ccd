/*
 * Generic RecyclerView adapter that wraps a caller-supplied data list with an optional header row
 * and an optional trailing load-more row. It keeps two lists: data holds only entries, while items
 * mirrors it with a null placeholder at index 0 for the header and a null at the end for the
 * load-more view. Adapter positions are items indexes, and subclass hooks receive data indexes
 * after a one-step shift. Subclasses supply view types, holders, binding and the types that span a
 * full row, from which the adapter sets grid span sizes and staggered full-span flags. Once
 * attached, a scroll listener calls loadMore when the last row is reached at idle; that runs a
 * normal/loading/no-more state that callers reset after each page.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elnedex.yuebaobao.ui.view.loadmore.LoadMoreView;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;

    /**
     * Adapter-position view of the rows: the same entries as data plus null placeholders for the
     * header (first) and load-more view (last); getItemCount and view-type lookup use this list.
     */
    protected List<T> items;
    /**
     * The list passed to the constructor itself, not a copy; setData, addData, appendData and the
     * remove methods mutate it in place.
     */
    protected List<T> data;
    protected final LayoutInflater inflater;
    protected View headerView;
    protected View loadMoreView;
    private boolean loading = false;
    /**
     * Only STATE_NORMAL lets loadMore run; loadMore switches it to STATE_LOADING, and it stays
     * there until resetLoadState or enableLoadMore.
     */
    private int loadState = STATE_NORMAL;

    private OnLoadMoreListener loadMoreListener;
    /**
     * When false, updateLoadMoreView leaves the footer's visibility and no-more flag untouched.
     */
    private boolean loadMoreViewEnabled = true;

    /**
     * Cleared by disableLoadMore; loadMore returns early while it is false.
     */
    private boolean loadMoreEnabled = true;


    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item, int viewType);
    }

    private OnItemClickListener<T> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T item, int viewType);
    }

    private OnItemLongClickListener<T> onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * items starts as a snapshot of data; headers and load-more placeholders are added later by
     * setHeaderView and setLoadMoreView.
     */
    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.items = new ArrayList<>();
        this.data = data;
        this.items.addAll(this.data);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Takes a data index; with a header the items index and adapter position are one higher, e.g.
     * data index 1 removes items index 2 and notifies position 2.
     */
    public void removeItem(int position) {
        data.remove(position);
        if (headerView != null) {
            position++;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItemAt(int position) {
        removeItem(position);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * With a load-more view the trailing placeholder is removed, the new entries are appended and
     * the placeholder re-added, so the footer stays last; no change notification is sent here.
     */
    public void appendData(List<T> moreData) {
        if (loadMoreView == null) {
            items.addAll(moreData);
            data.addAll(moreData);
        } else {
            items.remove(items.size() - 1);
            items.addAll(moreData);
            data.addAll(moreData);
            items.add(null);// 添加空项，loadMoreView占位

        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Positions outside items yield VIEW_TYPE_ERROR, which onCreateViewHolder routes to
        // createDataViewHolder through its default branch.
        if (items == null || position < 0 || position >= items.size()) {
            return VIEW_TYPE_ERROR;
        }
        if (position == 0 && headerView != null) {
            return VIEW_TYPE_HEADER;
        }
        if (position == items.size() - 1 && loadMoreView != null) {
            return VIEW_TYPE_LOAD_MORE;
        }

        if (items.isEmpty()) {
            return getDataViewType(position);
        } else {
            // A null first entry means a header placeholder, so the position is shifted to a data
            // index: with items [null, a, b, c, null], position 2 asks getDataViewType for index
            // 1.
            if (null == items.get(0)) {
                position = position - 1;
                if (position < 0) {
                    position = 0;
                }
            }
            return getDataViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                holder = new HeaderViewHolder(headerView);
                break;
            case VIEW_TYPE_LOAD_MORE:
                holder = new LoadMoreViewHolder(loadMoreView);
                // The footer is created hidden and only becomes visible when loadMore runs.
                holder.itemView.setVisibility(View.INVISIBLE);
                break;
            default:
                holder = createDataViewHolder(parent, viewType);
                // Click handlers are attached only at holder creation, so listeners set after rows
                // have been created do not reach those existing holders.
                if (holder != null && holder.itemView != null && onItemClickListener != null) {
                    holder.itemView.setOnClickListener(new ItemClickListener(holder, viewType));
                }
                if (holder != null && holder.itemView != null && onItemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(new ItemLongClickListener(holder, viewType));
                }
                break;
        }
        // A null holder from the subclass is replaced by a zero-height placeholder so the adapter
        // never returns null.
        if (holder == null) {
            holder = new EmptyViewHolder(new TextView(context));
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered-grid layout params carry a full-span flag, so other layouts are skipped;
        // this check also makes the casts in setFullSpan valid.
        if (isFullSpan(holder)) {
            setFullSpan(holder, holder.getLayoutPosition());
        }
    }

    /**
     * Receives a data index (already shifted past the header); returned values must differ from
     * the header and load-more types, or onCreateViewHolder would build the wrong holder for those
     * rows.
     */
    protected abstract int getDataViewType(int position);

    /**
     * May return null, in which case an EmptyViewHolder is used instead.
     */
    protected abstract RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position < 0 || items == null || position >= items.size()) {
            return;
        }
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_HEADER
                || viewType == VIEW_TYPE_LOAD_MORE) {
            // Header and footer views are supplied already built, so there is nothing to bind for
            // them.
            return;
        }
        if (items.isEmpty()) {
            return;
        } else {
            // After the header shift, position indexes data, so the entry is read from data rather
            // than from items, which still contains the header slot.
            if (null == items.get(0)) {
                position = position - 1;
                if (position < 0) {
                    position = 0;
                }
            }
            if (null != data.get(position)) {
                bindDataViewHolder(viewHolder, position, viewType);
            }
        }
    }

    /**
     * position is a data index and this is called only when that data entry is non-null.
     */
    protected abstract void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType);


    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * fullSpan
     */

    protected abstract int[] getFullSpanTypes();

    /**
     * The instanceof test also rejects null, so the explicit null check is redundant but harmless.
     */
    private boolean isFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        return layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    /**
     * Header and load-more rows always span the full width; data rows do so only when their type
     * appears in getFullSpanTypes.
     */
    protected void setFullSpan(RecyclerView.ViewHolder holder, int position) {
        int[] fullSpanViewTypes = getFullSpanTypes();
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_HEADER
                || viewType == VIEW_TYPE_LOAD_MORE) {
            StaggeredGridLayoutManager.LayoutParams fullSpanLp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            fullSpanLp.setFullSpan(true);
        } else {
            for (int fullSpanViewType : fullSpanViewTypes) {
                if (fullSpanViewType == viewType) {
                    StaggeredGridLayoutManager.LayoutParams fullSpanLp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    fullSpanLp.setFullSpan(true);
                    break;
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // In a grid, header, load-more and listed full-span types take every column and other
            // rows take one; with a span count of 3 a header returns 3 and an ordinary row 1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int[] fullSpanViewTypes = getFullSpanTypes();
                    int viewType = getItemViewType(position);
                    if (viewType == VIEW_TYPE_HEADER
                            || viewType == VIEW_TYPE_LOAD_MORE) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        for (int fullSpanViewType : fullSpanViewTypes) {
                            if (fullSpanViewType == viewType) {
                                return gridLayoutManager.getSpanCount();
                            }
                        }
                        return 1;
                    }
                }
            });
        }

        // Registered for every layout manager, not only grids; the listener adds a new
        // OnScrollListener each time the adapter is attached.
        setupScrollListener(recyclerView, layoutManager);
    }

    private void setupScrollListener(RecyclerView recyclerView, final RecyclerView.LayoutManager layoutManager) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = 0;
                    LogHelper.logError("RecyclerView SCROLL_STATE_IDLE");

                    /**
                     *  get last visible item position.
                     */
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager manager = ((GridLayoutManager) layoutManager);
                        lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager manager = ((StaggeredGridLayoutManager) layoutManager);
                        int[] into = new int[manager.getSpanCount()];
                        manager.findLastVisibleItemPositions(into);
                        // A staggered grid reports one last position per span, so the largest is
                        // taken as the overall last visible row.
                        lastVisibleItemPosition = findMax(into);
                    } else {
                        // GridLayoutManager is also a LinearLayoutManager, but it is matched
                        // above; any other manager type must be a LinearLayoutManager for this
                        // cast to succeed.
                        LinearLayoutManager manager = ((LinearLayoutManager) layoutManager);
                        lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    }

                    // Loads only when the last row is visible and the list is longer than the rows
                    // on screen: with 20 items, 8 children and last visible 19 it loads; with 5
                    // items all shown, 5 > 5 fails and it does not.
                    if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= layoutManager.getItemCount() - 1 &&
                            layoutManager.getItemCount() > layoutManager.getChildCount()) {
                        loadMore(recyclerView);
                    }
                }
            }
        });
    }

    /**
     * Starts from 0, so an array of all -1 (no visible rows) yields 0 rather than -1.
     */
    private int findMax(int[] lastPositions) {
        int max = 0;
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    public class ItemClickListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;
        private int viewType;

        public ItemClickListener(RecyclerView.ViewHolder holder, int viewType) {
            this.holder = holder;
            this.viewType = viewType;
        }

        @Override
        public void onClick(View v) {

            // Clicks that FastClickChecker reports as rapid within its 500 ms window are dropped.
            if (FastClickChecker.isRapidClick(500L)) {
                return;
            }

            int index = holder.getAdapterPosition();
            try {
                // The item is read from items at the adapter position before the index is shifted,
                // so the listener gets the row's entry together with its data index.
                T itemData = items.get(index);
                if (null == items.get(0)) {
                    index = index - 1;
                }
                if (index >= 0) {
                    onItemClickListener.onItemClick(v, index, itemData, viewType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class ItemLongClickListener implements View.OnLongClickListener {
        private RecyclerView.ViewHolder holder;
        private int viewType;

        public ItemLongClickListener(RecyclerView.ViewHolder holder, int viewType) {
            this.holder = holder;
            this.viewType = viewType;
        }

        @Override
        public boolean onLongClick(View v) {
            // Unlike a click, a long click has no fast-click guard and no exception handling; a
            // position of -1 is ignored here.
            int index = holder.getAdapterPosition();
            if (index < 0) {
                return false;
            }
            // As with clicks, the entry comes from items and the reported index is then shifted to
            // a data index when a header placeholder is present.
            T itemData = items.get(index);
            if (null == items.get(0)) {
                index = index - 1;
            }
            onItemLongClickListener.onItemLongClick(v, index, itemData, viewType);
            return true;
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            // Full width but zero height, so the fallback row takes up no visible space.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
    }


    public void setHeaderView(View headerView) {
        // The header slot is inserted only when the first non-null header is set; replacing an
        // existing header reuses that slot.
        if (headerView != null && this.headerView == null) {
            items.add(0, null);// 添加空项，headerView占位
        }
        this.headerView = headerView;
    }

    public void setLoadMoreView(View loadMoreView) {
        if (loadMoreView != null) {
            // Each non-null call appends one more trailing null slot.
            items.add(null);// 添加空项，loadMoreView占位
        }
        this.loadMoreView = loadMoreView;
    }


    public interface OnLoadMoreListener {
        void onLoadMore(RecyclerView recyclerView);
    }


    private static final int VIEW_TYPE_ERROR = -2;

    private static final int VIEW_TYPE_HEADER = 0x5155;

    private static final int VIEW_TYPE_LOAD_MORE = 0x5156;

    private static final int STATE_NORMAL = 2;

    private static final int STATE_LOADING = 1;

    private static final int STATE_NO_MORE = 3;

    /**
     * Returns to the state in which loadMore may run again and hides the footer, resetting its
     * loading display if it is a LoadMoreView.
     */
    public void resetLoadState() {
        loadState = STATE_NORMAL;
        hideLoadMoreView();
    }

    /**
     * Only the state changes here; the footer is redrawn by a later updateLoadMoreView call, as
     * disableLoadMore does.
     */
    public void setNoMoreData() {
        loadState = STATE_NO_MORE;
    }

    /**
     * Re-allows loading without touching the footer view.
     */
    public void enableLoadMore() {
        loadMoreEnabled = true;
        loadState = STATE_NORMAL;
    }

    private void hideLoadMoreView() {
        if (loadMoreView == null) {
            return;
        }
        loadMoreView.setVisibility(View.INVISIBLE);
        if (loadMoreView instanceof LoadMoreView) {
            ((LoadMoreView) loadMoreView).reset();
        }
    }

    private void updateLoadMoreView() {
        if (!loadMoreViewEnabled) {
            return;
        }

        // Only a LoadMoreView footer is updated; a plain view keeps whatever visibility loadMore
        // gave it.
        if (loadMoreView instanceof LoadMoreView) {
            if (loadState == STATE_NO_MORE) {
                loadMoreView.setVisibility(View.VISIBLE);
                ((LoadMoreView) loadMoreView).setNoMore(true);
            } else {
                ((LoadMoreView) loadMoreView).setNoMore(false);
            }
            // 没有数据时隐藏loadmore
            if (data == null || data.isEmpty()) {
                // This runs after the no-more branch, so an empty data list hides the footer even
                // in the no-more state.
                loadMoreView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setData(List<? extends T> data) {
        // Copying is skipped when the same list is passed, since clearing it first would also
        // empty the source and leave no data.
        if (this.data != data) {
            this.data.clear();
            this.data.addAll(data);
        }

        // items is rebuilt as header slot, entries, footer slot; no change notification is sent,
        // so the RecyclerView shows the new rows only after a notify call.
        items.clear();
        if (headerView != null) {
            items.add(null);// 添加空项，headerView占位
        }
        items.addAll(this.data);
        if (loadMoreView != null) {
            items.add(null);// 添加空项，loadMoreView占位
        }
    }

    public void loadMore(final RecyclerView recyclerView) {
        Log.d("BaseLoadMoreAdapter", "list.size():" + items.size());
        if (loadMoreView == null
                || loadState != STATE_NORMAL
                || !loadMoreEnabled
                || loading) {
            return;
        }

        // The footer is shown even without a listener, but the state moves to loading only when a
        // listener exists, so without one loadMore can run again on the next idle scroll.
        loadMoreView.setVisibility(View.VISIBLE);
        if (null != loadMoreListener) {
            this.loadState = STATE_LOADING;
            // The listener is called before the loading animation starts and before
            // updateLoadMoreView, and the state stays loading until a caller resets it.
            loadMoreListener.onLoadMore(recyclerView);

            if (loadMoreView instanceof LoadMoreView) {
                ((LoadMoreView) loadMoreView).showLoading();
                ((LoadMoreView) loadMoreView).startLoadingAnimation();
            }
            updateLoadMoreView();

        }

    }

    public void notifyItemChangedAt(int position) {
        // Converts a data index to an adapter position: with a header, data index 2 notifies
        // position 3.
        position = headerView != null ? position + 1 : position;
        notifyItemChanged(position);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Reads from data, so position is a data index without the header shift; negative positions
     * and an empty list return null.
     */
    public T getItem(int position) {
        if (position < 0) {
            return null;
        }
        if (data.isEmpty()) {
            return null;
        } else {
            return data.get(position);
        }
    }

    public void removeData(T data) {
        // Both lists drop their first equal entry; passing null would remove the header
        // placeholder from items, which addPlaceholders then restores before notifying the whole
        // list.
        items.remove(data);
        this.data.remove(data);
        addPlaceholders();
    }

    public void addData(List<? extends T> data) {
        // An empty items list has no placeholders yet, so setData builds them along with the
        // entries.
        if (items.isEmpty()) {
            setData(data);
        } else {
            if (loadMoreView == null) {
                items.addAll(data);
                this.data.addAll(data);
            } else {
                // The trailing footer slot is lifted off and re-added so new entries go before it:
                // [null, a, b, null] plus [c] becomes [null, a, b, c, null].
                items.remove(items.size() - 1);
                items.addAll(data);
                this.data.addAll(data);
                items.add(null);// 添加空项，loadMoreView占位
            }
        }
    }


    /**
     * Restores a missing leading null when a header is set and a missing trailing null when a
     * load-more view is set, then refreshes every row.
     */
    public void addPlaceholders() {
        if (headerView != null) {
            if (null != items.get(0)) {
                items.add(0, null);
            }
        }
        if (loadMoreView != null) {
            // 添加空项，loadMoreView占位
            if (null != items.get(items.size() - 1)) {
                items.add(null);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Marks the list as exhausted and, for a LoadMoreView footer, shows its no-more display,
     * unless data is empty or setLoadMoreViewEnabled(false) was called.
     */
    public void disableLoadMore() {
        loadMoreEnabled = false;
        setNoMoreData();
        updateLoadMoreView();
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreViewEnabled(boolean enable) {
        this.loadMoreViewEnabled = enable;
    }
}
