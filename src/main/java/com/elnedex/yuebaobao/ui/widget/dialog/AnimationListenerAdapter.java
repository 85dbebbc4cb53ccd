package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.animation.Animation;

/**
 * Animation listener that does nothing, so a subclass overrides only the events it wants.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

    /**
     * Every callback is empty, so a subclass may override any subset, even none.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
