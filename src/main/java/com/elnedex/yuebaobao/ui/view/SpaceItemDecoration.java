package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedex.yuebaobao.util.DensityUtils;

/**
 * 列表项之间的间距，首项左侧与末项右侧不留间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing = 0;

    public SpaceItemDecoration(Context context, int spacing) {
        this.spacing = DensityUtils.dpToPx(context, spacing);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The index is the adapter position, so "first" and "last" refer to the list's items.
        int childIndex = parent.getChildAdapterPosition(view);
        outRect.left = spacing;
        outRect.right = spacing;

        // The list's first item gets no left gap and its last item gets no right gap. With a
        // single item, both gaps are 0.
        if (childIndex == 0) {
            outRect.left = 0;
        }
        if (childIndex == state.getItemCount() - 1) {
            outRect.right = 0;
        }
    }
}
