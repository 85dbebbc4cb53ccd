/*
 * Draws a row of dots for a paged banner, plus a wider bar that slides between them as pages
 * scroll. setBannerSize rebuilds the children: one ImageView per dot, then the bar as the last
 * child. onLayout places the dots at fixed steps and puts the bar over currentIndex once. After
 * that, onPageMoved, fed by the scroll callbacks from bindViewPager, lays out the bar directly.
 * With one page or fewer no children are added, and layout and movement do nothing.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.ciciyy.cc.R;

/**
 * Description : 包含了一个滑动的小view，实现dotted indicator客户端动画
 */

public class BannerIndicator extends ViewGroup {

    private int count = 0;

    private int dotSpacing = dpToPx(4f);

    private int dotSize = dpToPx(5f);

    /**
     * The bar is 2.2 dot sizes wide, rounded: a 5 px dot gives (int) 11.5 = 11 px.
     */
    private int itemWidth = (int) (dotSize * 2.2f + 0.5f);

    private IndicatorView indicatorView;
    private int indicatorOffset;

    private int currentIndex = 0;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBannerSize(int count) {
        this.count = count;
        // How far the bar reaches past a dot on each side. With an 11 px bar and a 5 px dot this
        // is (11 - 5) / 2 = 3, integer division, plus 0.5 truncated, so 3.
        indicatorOffset = (int) (((itemWidth - dotSize) / 2) + 0.5f);

        if (getChildCount() > 0) {
            removeAllViews();
        }
        indicatorView = null;
        // Makes the next onLayout put the bar over currentIndex again.
        firstLayout = true;
        addDots();
        addIndicator();
        invalidate();
    }

    /**
     * 添加圆点
     */
    private void addDots() {
        if (count <= 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            ImageView v = new ImageView(getContext());
            v.setImageResource(R.drawable.shape_indicator_dot);
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            addView(v, params);
        }
    }

    /**
     * 添加小矩形view
     */
    private void addIndicator() {
        // The bar is added only when at least two dots exist. It must be added last, because
        // onLayout and onPageMoved treat lower indices as dots.
        if (getChildCount() <= 1) {
            return;
        }

        indicatorView = new IndicatorView(getContext(), itemWidth, dotSize, dpToPx(2.5f));

        LayoutParams params = new LayoutParams(itemWidth, dotSize);
        addView(indicatorView, params);
    }

    /**
     * During the first half of a scroll the bar stretches from the current dot toward the next
     * one. During the second half it shrinks onto the target dot. With dotSpacing 4 px and dotSize
     * 5 px, spacing is 13: at offset 0.25 the right edge moves 6.5 px, and at 0.5 it moves the
     * full 13 px, onto the next dot's edge.
     */
    public void onPageMoved(int nowPosition, int movedPosition, float positionOffset) {
        if (indicatorView == null) {
            return;
        }
        // count is at least 2 here, since the bar exists. Positions wrap: with count 3, positions
        // 4 and 5 become dots 1 and 2.
        nowPosition %= count;
        movedPosition %= count;
        View currentView = getChildAt(nowPosition);
        View targetView = getChildAt(movedPosition);

        int spacing = 2 * dotSpacing + dotSize;//每个点所占的宽度

        if (positionOffset <= 0.5f) {
            int right = (int) (currentView.getRight() + indicatorOffset + positionOffset * 2 * spacing);
            indicatorView.layout(currentView.getLeft() - indicatorOffset, currentView.getTop(), right, currentView.getBottom());
        } else {
            int left = (int) (targetView.getLeft() - indicatorOffset - (1 - positionOffset) * 2 * spacing);
            indicatorView.layout(left, targetView.getTop(), targetView.getRight() + indicatorOffset, targetView.getBottom());
        }
    }

    /**
     * Invalidation is skipped while there are no children, as after setBannerSize with a count of
     * 1 or less.
     */
    @Override
    public void invalidate(Rect dirty) {
        if (getChildCount() <= 0) {
            return;
        }
        super.invalidate(dirty);
    }

    private boolean firstLayout = true;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (indicatorView == null) {
            return;
        }
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            // Dot i starts at (2i+1)*dotSpacing + i*dotSize, which leaves dotSpacing on both sides
            // of each dot. With 4 and 5 the dots start at 4, 17 and 30.
            int left = (2 * i + 1) * dotSpacing + i * dotSize;
            int right = left + dotSize;
            int bottom = b - t;
            child.layout(left, 0, right, bottom);
        }

        // The bar sits over currentIndex on the first layout after setBannerSize. Later moves
        // come from onPageMoved.
        if (firstLayout) {
            firstLayout = false;
            View targetView = getChildAt(currentIndex);

            indicatorView.layout(targetView.getLeft() - indicatorOffset, targetView.getTop(), targetView.getRight() + indicatorOffset, targetView.getBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. Width is one 2*dotSpacing+dotSize cell per page, so 3
        // pages give 39 px with the sizes above. Height is one dot.
        setMeasuredDimension((2 * dotSpacing + dotSize) * count, dotSize);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * dp转px
     *
     * @return px值
     */
    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2.5 dp at density 3 gives 8.
        return (int) (dp * density + 0.5f);
    }

    /**
     * A null pager is ignored. Every call adds another listener, and only onPageScrolled does
     * anything.
     */
    public void bindViewPager(ViewPager vp) {
        if (vp != null) {
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // ViewPager reports the page left of the scroll with an offset in [0, 1), so
                    // the target is position + 1.
                    onPageMoved(position, position + 1, positionOffset);
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
