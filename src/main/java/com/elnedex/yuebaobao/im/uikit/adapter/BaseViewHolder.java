package com.elnedex.yuebaobao.im.uikit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row: subclasses name the layout, find their views in findViews once the row is inflated,
 * and fill them in bind.
 */
public abstract class BaseViewHolder {

    protected View rootView;
    protected Context context;

    /**
     * context and rootView are set before findViews, so findViews can use them. The row is not
     * attached; parent only supplies layout params.
     */
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        context = inflater.getContext();
        rootView = inflater.inflate(getLayoutId(), parent, false);
        findViews();
        return rootView;
    }

    protected abstract int getLayoutId();

    public abstract void findViews();

    public abstract void bind(Object item);
}
