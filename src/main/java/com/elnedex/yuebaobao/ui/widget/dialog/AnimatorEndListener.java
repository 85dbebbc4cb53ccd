package com.elnedex.yuebaobao.ui.widget.dialog;

import c.e.a.a_2;

/**
 * No-op implementation of every callback; subclasses override only the ones they need.
 */
public abstract class AnimatorEndListener implements a_2.a_3 {
   /**
    * Bodies are empty, so overrides need not call super.
    */
   @Override
   public void a(a_2 animator) {
   }

   @Override
   public void b(a_2 animator) {
   }

   @Override
   public void c(a_2 animator) {
   }

   @Override
   public void d(a_2 animator) {
   }
}
