/*
 * RecyclerView decoration that gives every item a 4dp inset on all four sides, converted to pixels
 * through DensityUtils.
 */
package com.elnedex.yuebaobao.ui.activity.gift

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elnedex.yuebaobao.util.DensityUtils

class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Neighbouring cells each add their own 4dp, so two cells end up 8dp apart while the outer
        // edges get 4dp.
        outRect.left = DensityUtils.dp2px(4)
        outRect.right = DensityUtils.dp2px(4)
        outRect.top = DensityUtils.dp2px(4)
        outRect.bottom = DensityUtils.dp2px(4)
    }
}
