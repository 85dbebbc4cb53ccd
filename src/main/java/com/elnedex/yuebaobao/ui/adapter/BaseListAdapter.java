package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * The list-view adapter of ListAdapter (list, inflater, items by position) under this name.
 */
public abstract class BaseListAdapter<T> extends ListAdapter<T> {

    /**
     * Passes context and list unchanged to ListAdapter.
     */
    public BaseListAdapter(Context context, List<T> list) {
        super(context, list);
    }
}
