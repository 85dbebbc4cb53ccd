/*
 * Declares a contract that supplies the animators to run on a given view.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {

    Animator[] getAnimators(View view);
}
