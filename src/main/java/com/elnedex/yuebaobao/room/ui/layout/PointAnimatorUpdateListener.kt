/*
 * On each frame, reads the stored ValueAnimator's current value as a Point and moves the ImageView
 * to its x and y. The animator must therefore produce Point values.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.graphics.Point
import android.widget.ImageView
import com.nineoldandroids.animation.ValueAnimator

internal class PointAnimatorUpdateListener(private val animator: ValueAnimator, private val view: ImageView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val point = animator.animatedValue as Point
        view.x = point.x.toFloat()
        view.y = point.y.toFloat()
    }
}
