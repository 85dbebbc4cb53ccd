package com.elnedex.yuebaobao.room.ui.layout

import android.graphics.Point
import android.widget.ImageView
import c.e.a.n

internal class PointAnimatorUpdateListener(private val animator: n, private val view: ImageView) : n.g_2 {
    override fun a(animation: n) {
        // The animator's current value is expected to be a Point; the cast throws otherwise.
        val point = animator.e() as Point
        view.x = point.x.toFloat()
        view.y = point.y.toFloat()
    }
}
