/*
 * Sets item offsets for a grid RecyclerView. It splits the horizontal spacing among the columns so
 * edge and inner gaps all equal spacing, and adds rowSpacing above the first row and below every
 * item.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局间隔
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    protected int spacing = 10;
    private boolean includeEdge = true;
    private int rowSpacing;

    public SpaceItemDecoration(int spacing, int rowSpacing) {
        this.spacing = spacing;
        this.rowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes a GridLayoutManager; any other layout manager makes this cast fail. The column
        // is taken as index % spanCount, ignoring items that span several columns.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();//布局管理器的一行的单元格数
        int index = parent.getChildLayoutPosition(view);//当前item的位置
        int column = index % spanCount;//表示是第几列
        if (includeEdge) {
            //设置左右间距
            outRect.left = this.spacing - column * this.spacing / spanCount;
            outRect.right = (column + 1) * this.spacing / spanCount;
            //设置顶部间距
            if (index < spanCount) {//第一行
                outRect.top = rowSpacing;
            }
            //设置底部间距
            outRect.bottom = rowSpacing;
        } else {
            //设置左右间距
            outRect.left = column * this.spacing / spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / spanCount;
            //设置顶部间距
            if (index >= spanCount) {
                outRect.top = this.rowSpacing;
            }
        }

    }
}
