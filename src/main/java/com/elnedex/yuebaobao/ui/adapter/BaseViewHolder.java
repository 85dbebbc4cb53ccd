/*
 * A reusable RecyclerView holder that finds child views by id once and caches them in a
 * SparseArray. The chained setters (text, visibility, click listener) all go through getView, so
 * every lookup after the first one for an id is served from that cache.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private SparseArray<View> views;

    public BaseViewHolder(Context context, View rootView) {
        super(rootView);
        this.rootView = rootView;
        this.views = new SparseArray<>();
    }

    /**
     * Looks up a child view once and caches it by id.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // A null result from findViewById is also stored, but the null check above treats it
            // as a miss, so a missing id is searched again on every call.
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast to whatever type the caller assigns to; a wrong type fails with a
        // ClassCastException at the caller's assignment, not here.
        return (T) view;
    }

    public View getRootView() {
        return rootView;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setTextIfNotEmpty(int id, String text) {
        // Null or empty text leaves the view untouched, so a recycled row keeps whatever text it
        // showed before.
        if (TextUtils.isEmpty(text)) {
            return this;
        } else {
            TextView textView = getView(id);
            textView.setText(text);
            return this;
        }
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        View view = getView(id);
        // Hiding uses GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
