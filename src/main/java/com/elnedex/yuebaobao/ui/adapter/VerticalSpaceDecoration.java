/*
 * Puts a top gap above the first item and a bottom gap below the last item of a RecyclerView.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {

    private int topMargin = 0;
    private int bottomMargin = 0;

    public VerticalSpaceDecoration(int topMargin, int bottomMargin) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both offsets are assigned rather than added, and a one-item list gets both gaps because
        // position 0 is also the last position.
        if (parent.getChildPosition(view) == 0) {
            outRect.top = topMargin;
        }

        if (parent.getChildPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomMargin;
        }
    }
}
