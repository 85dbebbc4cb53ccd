// Stand-in for the BarrageView library (com.orient.tea.barragephoto): adapter-made item views that
// fly across the view from right to left in lanes.
// The app overrides and calls members under short names; each alias says which member it is.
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

    /** Makes the holder for an inflated item view; subclasses override this or a(View, int). */
    public BarrageViewHolder<T> onCreateViewHolder(View root, int type) {
        return a(root, type);
    }

    public BarrageViewHolder<T> a(View root, int type) {
        // The library declares this abstract. Here, a subclass that overrides neither this nor
        // onCreateViewHolder fails only when an item is shown.
        throw new IllegalStateException("a BarrageAdapter must override onCreateViewHolder");
    }

    /** The layout of an item; subclasses override this or b(T). */
    public int getItemLayout(T t) {
        return b(t);
    }

    public int b(T t) {
        throw new IllegalStateException("a BarrageAdapter must override getItemLayout");
    }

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

    public void a(T data) { add(data); }
    public void a() { destroy(); }

    public abstract static class BarrageViewHolder<T> {
        private final View itemView;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() { return itemView; }
        public View a() { return getItemView(); }

        void bind(T data) { onBind(data); }

        /** Fills the item view; subclasses override this or b(T). */
        protected void onBind(T data) { b(data); }
        protected void b(T data) { }
    }
}
