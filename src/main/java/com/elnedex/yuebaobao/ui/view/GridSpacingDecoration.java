/*
 * Gives grid items spacing on all four sides, except that items in the first column get no left
 * gap, items in the last column get no right gap and items in the first row get no top gap. Only
 * GridLayoutManager layouts are affected.
 */
package com.elnedex.yuebaobao.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * gridlayout间隙
 *
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            int totalCount = parent.getChildCount();
            // With spanCount 3, position 4 is column 1 of row 1 and keeps all four gaps, while
            // position 2 loses its right and top gaps. The math assumes every item takes one span.
            int currentCount = parent.getChildLayoutPosition(view);
            outRect.set(spacing, spacing,
                    spacing, spacing);
            if (currentCount % spanCount == 0) {
                outRect.left = 0;
            }
            if ((currentCount % spanCount) == spanCount - 1) {
                outRect.right = 0;
            }
            if (currentCount / spanCount == 0) {
                outRect.top = 0;
            }
        }
    }
}
