package com.elnedex.yuebaobao.ui.view.viewpagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.ciciyy.cc.R;

/**
 * A bar under a row of tabs that slides with the pager: it is one tab wide and sits under the
 * current page's tab. The tab row (setIndicatorView) gets its children marked selected for the
 * current page, and a tap on a tab turns the pager to it. Page changes are passed on to the
 * listener set with setOnPageChangeListener.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewGroup tabLayout;
    private int tabCount;
    private int currentPage;
    private float positionOffset;
    private float lineWidthRatio = 1f;
    private ViewPager.OnPageChangeListener listener;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default colour is overridden by the selectedColor attribute. lineWidthRatio defaults
        // to 1, which is a full tab width.
        int color = Color.parseColor("#FF5E8B");
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderlinePageIndicator);
            color = a.getColor(R.styleable.UnderlinePageIndicator_selectedColor, color);
            lineWidthRatio = a.getFloat(R.styleable.UnderlinePageIndicator_lineWidthRatio, 1f);
            a.recycle();
        }
        paint.setColor(color);
    }

    /** The row of tabs this bar runs under. */
    public void setIndicatorView(ViewGroup tabs) {
        // The count is the number of children the row has now.
        setTabLayout(tabs, tabs.getChildCount());
    }

    /** The row of tabs and how many of them there are. */
    public void setTabLayout(ViewGroup tabs, int count) {
        tabLayout = tabs;
        tabCount = count;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int page = i;
            // Each tap turns the pager to that tab. The pager is read at tap time, so one set
            // later also works.
            tabs.getChildAt(i).setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(page);
                }
            });
        }
        updateTabs();
        invalidate();
    }

    /**
     * Does the same as setTabLayout.
     */
    public void bindTabLayout(ViewGroup tabs, int count) {
        setTabLayout(tabs, count);
    }

    /** Follows the pager, starting at the given page. */
    public void setViewPager(ViewPager pager, int initialPage) {
        // Unhooks from the previous pager so that it no longer moves the bar.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        // initialPage is applied only when it is below the adapter's count. Otherwise the pager
        // keeps its current page.
        if (pager.getAdapter() != null && initialPage < pager.getAdapter().getCount()) {
            pager.setCurrentItem(initialPage, false);
        }
        currentPage = pager.getCurrentItem();
        positionOffset = 0;
        updateTabs();
        invalidate();
    }

    /**
     * Does the same as setViewPager.
     */
    public void bindViewPader(ViewPager pager, int initialPage) {
        setViewPager(pager, initialPage);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private int pageCount() {
        // The tab count takes priority over the adapter count. With neither there is no count, and
        // nothing is drawn.
        if (tabCount > 0) {
            return tabCount;
        }
        if (viewPager != null && viewPager.getAdapter() != null) {
            return viewPager.getAdapter().getCount();
        }
        return 0;
    }

    private void updateTabs() {
        if (tabLayout == null) {
            return;
        }
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == currentPage);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // With width 720, no padding and 3 tabs, each tab is 240 wide. A ratio of 0.5 gives a
        // 120-wide line, which on page 1 with offset 0.5 starts at 240 × 1.5 + 60 = 420.
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float lineWidth = pageWidth * lineWidthRatio;
        float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset) + (pageWidth - lineWidth) / 2;
        canvas.drawRect(left, getPaddingTop(), left + lineWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While scrolling, position is the left-hand page and the offset runs from 0 to 1 towards
        // the next, so the bar slides between tabs. Tab selection changes only in onPageSelected.
        currentPage = position;
        this.positionOffset = positionOffset;
        invalidate();
        // The listener is called after the bar has updated.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        positionOffset = 0;
        updateTabs();
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
