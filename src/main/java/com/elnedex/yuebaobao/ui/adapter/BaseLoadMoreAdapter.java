package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * The list adapter with a header slot and a load-more footer: all of it lives in
 * BaseRecyclerAdapter, whose listener types (OnLoadMoreListener, OnItemClickListener,
 * OnItemLongClickListener) are reached through this name too.
 */
public abstract class BaseLoadMoreAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * Adds nothing: context and data go straight to the superclass.
     */
    public BaseLoadMoreAdapter(Context context, List<T> data) {
        super(context, data);
    }
}
