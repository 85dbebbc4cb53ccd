package com.elnedex.yuebaobao.ui.listitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter whose rows are {@link BaseListItem}s: the provider names the item class of each
 * view type, and a provider that is also an {@link ItemClassResolver} says which type each data
 * item takes (else every row has type 0).
 */
public class MessageListAdapter<T> extends BaseAdapter {

    /**
     * Gives the view type of a data item.
     */
    public interface ItemClassResolver<T> {
        int getViewType(T item);
    }

    protected final Context context;
    private final List<T> items;
    private final ViewTypeProvider provider;
    private final LayoutInflater inflater;

    public MessageListAdapter(Context context, List<T> items, ViewTypeProvider provider) {
        this.context = context;
        this.items = items;
        this.provider = provider;
        this.inflater = LayoutInflater.from(context);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, provider.getViewTypeCount());
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        if (provider instanceof ItemClassResolver) {
            return ((ItemClassResolver<T>) provider).getViewType(getItem(position));
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseListItem item;
        View view = convertView;
        if (view == null || !(view.getTag() instanceof BaseListItem)) {
            int viewType = getItemViewType(position);
            try {
                item = provider.getItemClass(viewType).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create list item of type " + viewType, e);
            }
            item.setContext(context);
            item.setAdapter(this);
            view = item.createView(inflater);
            view.setTag(item);
        } else {
            item = (BaseListItem) view.getTag();
        }
        item.onItemPosition(position);
        item.bind(getItem(position));
        return view;
    }
}
