package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapters that inflate their rows themselves, from one item layout or from an
 * ItemTypeProvider's layout per view type, and leave only the binding of each row to the
 * subclass. RecyclerAdapter is the common part; BaseRecyclerAdapter and CommonRecyclerAdapter
 * differ only in the holder type and the names their binding method goes by.
 */
public final class ItemAdapterBase {

    /**
     * Holds only the nested types and is never instantiated.
     */
    private ItemAdapterBase() {
    }

    /** A row's holder. */
    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** A row's holder that also keeps the context its row was made in. */
    public static class CommonViewHolder extends ItemViewHolder {
        protected final Context context;

        public CommonViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
        }

        public Context getContext() {
            return context;
        }
    }

    public abstract static class RecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
        protected Context context;
        protected List<T> data;
        private final int layoutId;
        private ItemTypeProvider<T> typeProvider;
        private OnItemClickListener onItemClickListener;

        /**
         * A null list becomes an empty one, so getItem and getCount never see null.
         */
        public RecyclerAdapter(Context context, List<T> data, int layoutId) {
            this.context = context;
            this.data = data == null ? new ArrayList<>() : data;
            this.layoutId = layoutId;
        }

        /**
         * layoutId 0 is never inflated on this path: with a provider, each row's layout comes from
         * getLayoutId.
         */
        public RecyclerAdapter(Context context, List<T> data, ItemTypeProvider<T> typeProvider) {
            this(context, data, 0);
            this.typeProvider = typeProvider;
        }

        /** Binds one row; viewType is the row's type, position its index in the data. */
        public void convert(ItemViewHolder holder, int viewType, int position, T item) {
        }

        public Context getContext() {
            return context;
        }

        public List<T> getData() {
            return data;
        }

        public T getItem(int position) {
            return data.get(position);
        }

        public List<T> getDataList() {
            return data;
        }

        public int getCount() {
            return data.size();
        }

        public void clearData() {
            data.clear();
            notifyDataSetChanged();
        }

        /** Replaces the rows and redraws. */
        public void setData(List<T> list) {
            // The given list is held, not copied, so a later clearData also empties the caller's
            // list.
            data = list == null ? new ArrayList<>() : list;
            notifyDataSetChanged();
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        public void notifyDataChanged() {
            notifyDataSetChanged();
        }

        public void notifyPositionChanged(int position) {
            notifyItemChanged(position);
        }

        /** Drops the rows and the type provider once the list is gone. */
        public void release() {
            // After this every row is type 0 and taps go nowhere.
            data = new ArrayList<>();
            typeProvider = null;
            onItemClickListener = null;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (typeProvider != null) {
                // Without a provider every row is type 0.
                return typeProvider.getItemType(position, data.get(position));
            }
            return 0;
        }

        /**
         * A row tap reports the row's view type (as parentPos) and its current position (as
         * childPos) to the package's OnItemClickListener.
         */
        @Override
        public CommonViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            int layout = typeProvider != null ? typeProvider.getLayoutId(viewType) : layoutId;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            final CommonViewHolder holder = new CommonViewHolder(context, view);
            // A listener is attached only if one was set before this holder was created. Rows made
            // earlier get no tap handling.
            if (onItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time. NO_POSITION means the row is leaving
                        // the list, so the tap is dropped.
                        int position = holder.getAdapterPosition();
                        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                            onItemClickListener.onItemClick(v, viewType, position);
                        }
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(CommonViewHolder holder, int position) {
            // The view type is recomputed here and handed to convert together with the item.
            convert(holder, getItemViewType(position), position, data.get(position));
        }
    }

    /**
     * Binds rows through convert(ViewHolder, viewType, position, item), which some subclasses name
     * bindItem(holder, viewType, position, item) or bindViewHolder(holder, position, viewType, item).
     */
    public abstract static class BaseRecyclerAdapter<T> extends RecyclerAdapter<T> {

        public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
            super(context, data, layoutId);
        }

        public BaseRecyclerAdapter(Context context, List<T> data, ItemTypeProvider<T> typeProvider) {
            super(context, data, typeProvider);
        }

        @Override
        public void convert(ItemViewHolder holder, int viewType, int position, T item) {
            // Starts the chain convert, bindItem, bindViewHolder. A subclass overrides the link it
            // uses, and overriding an earlier link skips the later ones.
            convert((ViewHolder) holder, viewType, position, item);
        }

        public void convert(ViewHolder holder, int viewType, int position, T item) {
            bindItem(holder, viewType, position, item);
        }

        public void bindItem(ViewHolder holder, int viewType, int position, T item) {
            bindViewHolder(holder, position, viewType, item);
        }

        public void bindViewHolder(ViewHolder holder, int position, int viewType, T item) {
        }
    }

    /**
     * Binds rows through convert(CommonViewHolder, viewType, position, item), which some subclasses
     * name convertItem(holder, viewType, position, item) or
     * bindDataViewHolder(holder, position, viewType, item).
     */
    public abstract static class CommonRecyclerAdapter<T> extends RecyclerAdapter<T> {

        public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(ItemViewHolder holder, int viewType, int position, T item) {
            // Every holder this adapter creates is a CommonViewHolder, so the cast holds. Starts
            // the chain convert, convertItem, bindDataViewHolder.
            convert((CommonViewHolder) holder, viewType, position, item);
        }

        public void convert(CommonViewHolder holder, int viewType, int position, T item) {
            convertItem(holder, viewType, position, item);
        }

        public void convertItem(ViewHolder holder, int viewType, int position, T item) {
            bindDataViewHolder(holder, position, viewType, item);
        }

        public void bindDataViewHolder(ViewHolder holder, int position, int viewType, T item) {
        }
    }
}
