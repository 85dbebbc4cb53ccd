package com.elnedex.yuebaobao.room.ui.layout

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import c.e.a.a_2

/**
 * Shows the flying image at animation start; at the end removes it and plays the seat's lottie
 * animation at index.
 */
class AnimationStateListener(private val panel: TeamBattleSeatPanel, private val view: ImageView, private val index: Int) : a_2.a_3 {
    override fun c(animation: a_2?) {
        view.visibility = View.VISIBLE
    }

    override fun d(animation: a_2?) {
        panel.parentView?.removeView(view)
        // A new listener is added on every end callback, so the same lottie view accumulates
        // listeners.
        panel.lottieAt(index).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {}

            override fun onAnimationEnd(p0: Animator?) {
                // Hides the lottie again once it finishes, so it is only visible while playing.
                panel.lottieAt(index).visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator?) {}

            override fun onAnimationStart(p0: Animator?) {
                panel.lottieAt(index).visibility = View.VISIBLE
            }
        })
        panel.lottieAt(index).playAnimation()
    }

    override fun a(animation: a_2?) {}

    override fun b(animation: a_2?) {}
}
