/*
 * Base RecyclerView adapter that holds a list of items and a layout inflater. Click and long-click
 * dispatch is wired once per holder. Subclasses only build holders in createDataViewHolder.
 * onCreateViewHolder puts listeners on each holder's root view, and those listeners look up the
 * holder's current position when tapped.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    protected LayoutInflater inflater;

    protected List<T> items;

    protected OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public BaseDataAdapter(Context context, List<T> list) {
        this.items = list;
        this.context = context;
        // The inflater comes from the given context's system service, so the context must be
        // non-null when the adapter is built.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * Returns the backing list, not a copy.
     */
    public List<T> getItems() {
        return items;
    }


    public T getItem(int postion) {
        // The position must lie in 0..getItemCount()-1. The list itself does the range check, and
        // the list must not be null.
        return items.get(postion);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data is set.
        return items != null ? items.size() : 0;
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = createDataViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseDataAdapter.this.clickListener != null) {
                    // The position is read at tap time, not at creation, because a recycled holder
                    // shows different items over time. A negative value means the holder has no
                    // position, for example while it is being removed, and the callback is
                    // skipped. Capturing viewType is valid because a holder never changes type.
                    int position = holder.getAdapterPosition();
                    if (position >= 0) {
                        BaseDataAdapter.this.clickListener.onItemClick(v, position, viewType);
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (BaseDataAdapter.this.longClickListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position >= 0) {
                        return BaseDataAdapter.this.longClickListener.onItemLongClick(v, position, viewType);
                    }
                }
                // Returning false when no listener handled the long press lets the view fall back
                // to its normal handling.
                return false;
            }
        });
        return holder;

    }

    protected abstract VH createDataViewHolder(ViewGroup parent, int viewType);


    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public void addData(List<T> datas) {
        // Replaces the whole list rather than appending to it, keeps the caller's list by
        // reference, and redraws every row.
        this.items = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, int viewType);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View itemView, int position, int viewType);
    }
}
