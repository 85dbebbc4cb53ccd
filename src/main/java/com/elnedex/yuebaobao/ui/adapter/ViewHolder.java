package com.elnedex.yuebaobao.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view holder that finds each child view once by id and keeps it, with setters for the
 * common view properties.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked: a T that does not match the view's class fails with
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id is stored as null and reads back as a miss, so it is searched for again on
        // every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T findViewById(int viewId) {
        return getView(viewId);
    }

    public View getRootView() {
        return itemView;
    }

    /**
     * Each setter returns this so calls can chain; an id absent from the layout makes them throw
     * NullPointerException.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public ViewHolder setText2(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    public ViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * Passes the View visibility constant unchanged, unlike the boolean overload below.
     */
    public ViewHolder setVisible(int viewId, int visibility) {
        return setVisibility(viewId, visibility);
    }

    /** Shown when true, gone when false. */
    public ViewHolder setVisible(int viewId, boolean visible) {
        return setVisibility(viewId, visible ? View.VISIBLE : View.GONE);
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * When the state changes, a checked-change listener already on the button fires, so set the
     * state before attaching one.
     */
    public ViewHolder setChecked(int viewId, boolean checked) {
        ((CompoundButton) getView(viewId)).setChecked(checked);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        return setOnClickListener(viewId, listener);
    }
}
