package com.elnedex.yuebaobao.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flow layout filled from a TagAdapter; a tap on a tag goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes dp values, the same as setTagMargins.
     */
    public void setTagMargin(float left, float top, float right, float bottom) {
        setItemMargins(left, top, right, bottom);
    }

    public void setTagMargins(float left, float top, float right, float bottom) {
        setItemMargins(left, top, right, bottom);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    /** Replaces the tags with one view per item of the adapter. */
    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // Old tag views are removed first, so calling setAdapter again replaces the tags instead
        // of adding to them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(tagView(adapter, i));
        }
    }

    /**
     * The type parameter ties getItem's result to the type getView expects, which the wildcard
     * field cannot do.
     */
    private <T> View tagView(TagAdapter<T> adapter, final int position) {
        final View view = adapter.getView(this, position, adapter.getItem(position));
        view.setOnClickListener(v -> {
            // The listener is read at tap time, so a listener set after setAdapter still receives
            // taps. The boolean that onTagClick returns is not used.
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            }
        });
        return view;
    }
}
