// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a working
// RecyclerView adapter with view-holder helpers, item types, load-more and item animations.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaInAnimation implements BaseAnimation {
    private final float from;

    public AlphaInAnimation() {
        this(0f);
    }

    public AlphaInAnimation(float from) {
        this.from = from;
    }

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", from, 1f)};
    }
}
