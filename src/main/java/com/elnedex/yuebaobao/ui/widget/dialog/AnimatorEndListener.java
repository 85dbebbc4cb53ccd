package com.elnedex.yuebaobao.ui.widget.dialog;

import com.nineoldandroids.animation.Animator;

/**
 * No-op implementation of every callback; subclasses override only the ones they need.
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {
   /**
    * Bodies are empty, so overrides need not call super.
    */
   @Override
   public void onAnimationStart(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animator) {
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }
}
