/*
 * Adds extra space under the last item of a RecyclerView and leaves the offsets of every other
 * item unchanged.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    private int bottomMargin = 0;

    public BottomSpaceDecoration(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildPosition(view) == parent.getAdapter().getItemCount() - 1) {
            // The margin is added to any bottom offset already in outRect rather than replacing
            // it.
            outRect.bottom += bottomMargin;
        }
    }
}
