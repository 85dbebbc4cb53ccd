/*
 * Runs the steps of a temporary ImageView animation: it shows the image when the animation starts.
 * When it ends, it removes the image from the panel's parent view and plays the animation view
 * that the panel returns for the same index.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.animation.Animator
import android.view.View
import android.widget.ImageView

class AnimationStateListener(private val panel: TeamBattleSeatPanel, private val view: ImageView, private val index: Int) : com.nineoldandroids.animation.Animator.AnimatorListener {
    override fun onAnimationStart(animation: com.nineoldandroids.animation.Animator?) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: com.nineoldandroids.animation.Animator?) {
        panel.parentView?.removeView(view)
        // This listener uses the platform Animator interface. It shows the index view while that
        // view plays and sets it to GONE when it ends.
        panel.lottieAt(index).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {}

            override fun onAnimationEnd(p0: Animator?) {
                panel.lottieAt(index).visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator?) {}

            override fun onAnimationStart(p0: Animator?) {
                panel.lottieAt(index).visibility = View.VISIBLE
            }
        })
        panel.lottieAt(index).playAnimation()
    }

    override fun onAnimationCancel(animation: com.nineoldandroids.animation.Animator?) {}

    override fun onAnimationRepeat(animation: com.nineoldandroids.animation.Animator?) {}
}
