/*
 * RecyclerView item decoration that adds a fixed 12dp gap to the right of every item.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnedex.yuebaobao.util.DensityUtils

class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Set after super, so the 12dp converted to pixels replaces whatever right offset the base
        // call left.
        outRect.right = DensityUtils.dp2px(12)
    }
}
