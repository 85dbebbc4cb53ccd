/*
 * Base for list rows: a subclass supplies a layout id, finds its child views in initViews and
 * fills them in bind, while selection, context and adapter are set from outside. Equality and
 * hashing stay Object identity.
 */
package com.elnedex.yuebaobao.ui.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseListItem implements ListItem {
    protected View itemView;
    protected Context context;
    protected boolean selected = false;
    protected boolean dirty;
    protected MessageListAdapter adapter;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    protected void setAdapter(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    public View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container. itemView
        // must be assigned before initViews runs, because findView searches it.
        this.itemView = inflater.inflate(getLayoutId(), null);
        this.initViews();
        return itemView;
    }

    protected <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void bind(Object item);

    protected abstract void initViews();

    protected void onItemPosition(int position) {
        return;
    }

    public void onRecycle() {
    }
}
