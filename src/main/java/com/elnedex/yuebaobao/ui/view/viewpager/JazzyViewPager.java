package com.elnedex.yuebaobao.ui.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * View pager with a page turn effect. The adapter registers each page object by position
 * (setObjectForPosition), so the page's view can be found by position.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard, RotateUp, RotateDown, ZoomIn
    }

    private static final float ROTATION_MAX = 15.0f;

    /**
     * Entries are keyed by position, and a later put replaces the earlier one. Nothing here
     * removes them.
     */
    private final Map<Integer, Object> objects = new HashMap<>();
    private TransitionEffect effect = TransitionEffect.Standard;

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The false argument keeps the normal order in which pages are drawn.
        setPageTransformer(false, this::transform);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public void setObjectForPosition(Object obj, int position) {
        objects.put(position, obj);
    }

    /** The view of the page at this position, if it was registered. */
    public View findViewFromObject(int position) {
        Object o = objects.get(position);
        if (o instanceof Fragment) {
            // The fragment's view is null before it is created or after it is destroyed.
            return ((Fragment) o).getView();
        }
        return o instanceof View ? (View) o : null;
    }

    private void transform(View page, float position) {
        // Pages more than one page away are left with whatever transform they had last.
        if (position < -1 || position > 1) {
            return;
        }
        switch (effect) {
            case RotateDown:
                // Pivots on the bottom centre. The page is rotated 15° at a full page away, so
                // position 0.5 gives 7.5°.
                page.setPivotX(page.getWidth() * 0.5f);
                page.setPivotY(page.getHeight());
                page.setRotation(ROTATION_MAX * position);
                break;
            case RotateUp:
                // Pivots on the top centre and rotates the opposite way.
                page.setPivotX(page.getWidth() * 0.5f);
                page.setPivotY(0);
                page.setRotation(-ROTATION_MAX * position);
                break;
            case ZoomIn:
                // Scale is 1 at the centre and 0.8 at ±1. For example, position 0.5 gives 0.9.
                float scale = 1 - Math.abs(position) * 0.2f;
                page.setScaleX(scale);
                page.setScaleY(scale);
                break;
            default:
                // Standard resets the rotation and scale that other effects may have left on these
                // pages.
                page.setRotation(0);
                page.setScaleX(1);
                page.setScaleY(1);
                break;
        }
    }
}
