package com.elnedex.yuebaobao.ui.widget.dialog;

import com.nineoldandroids.animation.Animator;

/**
 * No-op implementation of every callback; subclasses override only the ones they need.
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {
   /**
    * Bodies are empty, so overrides need not call super. The listener events come in as
    * c (start), d (end), a (cancel) and b (repeat).
    */
   public void a(Animator animator) {
   }

   public void b(Animator animator) {
   }

   public void c(Animator animator) {
   }

   public void d(Animator animator) {
   }

   @Override
   public void onAnimationStart(Animator animator) {
      c(animator);
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      d(animator);
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      a(animator);
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
      b(animator);
   }
}
