// Stand-in for the BarrageView library (com.orient.tea.barragephoto): adapter-made item views that
// fly across the view from right to left in lanes.
package com.orient.tea.barragephoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import com.orient.tea.barragephoto.model.DataSource;
import com.orient.tea.barragephoto.ui.BarrageView;
import java.util.LinkedList;

public abstract class BarrageAdapter<T extends DataSource> {
    private final AdapterListener<T> listener;
    private final Context context;
    private BarrageView barrageView;
    private final LinkedList<T> pending = new LinkedList<>();

    public BarrageAdapter(AdapterListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /** Makes the holder for an inflated item view. */
    public abstract BarrageViewHolder<T> onCreateViewHolder(View root, int type);

    /** The layout of an item. */
    public abstract int getItemLayout(T t);

    public void setBarrageView(BarrageView view) {
        barrageView = view;
        while (view != null && !pending.isEmpty()) show(pending.removeFirst());
    }

    public void add(T data) {
        if (data == null) return;
        if (barrageView == null) pending.add(data);
        else show(data);
    }

    private void show(T data) {
        View root = LayoutInflater.from(context).inflate(getItemLayout(data), barrageView, false);
        BarrageViewHolder<T> holder = onCreateViewHolder(root, data.getType());
        holder.bind(data);
        if (listener != null) root.setOnClickListener(v -> listener.onItemClick(holder, data));
        barrageView.addBarrageItem(root);
    }

    public void destroy() {
        pending.clear();
        if (barrageView != null) barrageView.destroy();
    }

    public abstract static class BarrageViewHolder<T> {
        private final View itemView;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() { return itemView; }

        void bind(T data) { onBind(data); }

        /** Fills the item view. */
        protected void onBind(T data) { }
    }
}
