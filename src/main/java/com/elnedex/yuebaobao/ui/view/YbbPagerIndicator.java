/*
 * A ViewPager indicator that places one indicator view over evenly spaced dots, one per page, and
 * moves it to the current page's dot. setViewPager binds the pager and requests a layout.
 * onMeasure sizes the view and, the first time pages exist, computes the dot centres. onLayout
 * then centres the indicator on the dot for currentPosition, which setCurrentItem updates. Without
 * a bound pager whose adapter has pages, the view measures to zero and lays nothing out.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ViewPager指示器
 *
 */
public class YbbPagerIndicator extends ViewGroup {

    /**
     * Read only for its adapter's page count and to forward setCurrentItem.
     */
    private ViewPager viewPager;

    /**
     * 初始位置
     */
    private int startPosition = 0;
    private int currentPosition = startPosition;

    /**
     * 指示点的坐标位置
     */
    private List<Point> dotPositions = new ArrayList<>();

    private View indicatorView;

    private int indicatorWidth;
    private int indicatorHeight;

    private Context context;

    public YbbPagerIndicator(Context context) {
        this(context, null);
    }

    public YbbPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YbbPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YbbPagerIndicator,
                defStyleAttr, 0);
        // Styleable index 1 gives the width and index 0 the height, defaulting to 27dp by 8dp.
        indicatorWidth = typedArray.getDimensionPixelOffset(1,
                dpToPx(27));
        indicatorHeight = typedArray.getDimensionPixelOffset(0,
                dpToPx(8));

        indicatorView = new View(this.context);
        indicatorView.setBackgroundResource(R.mipmap.ic_indicator_choose);
        LayoutParams layoutParams = new LayoutParams(indicatorWidth, indicatorHeight);
        addView(indicatorView, layoutParams);
    }

    private int dpToPx(float dp) {
        float scale = this.context.getResources().getDisplayMetrics().density;
        // The scaled value is truncated, so 27dp at density 2.75 gives 74px.
        return (int) (dp * scale);
    }

    /**
     * 获取Pager页面数量
     */
    private int getPagerChildCount() {
        // The page count is the adapter's, so pages beyond the offscreen limit, which the ViewPager
        // keeps unattached, are counted too.
        if (viewPager != null && viewPager.getAdapter() != null)
            return viewPager.getAdapter().getCount();
        else
            return 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getPagerChildCount() == 0)
            return;
        // The indicator is moved while the current position is one of the pages.
        if (indicatorView != null && currentPosition < getPagerChildCount()) {
            if (indicatorView != null &&
                    !CollectionUtils.isNullOrEmpty(dotPositions) &&
                    dotPositions.size() > currentPosition) {//已经初始化
                Point dotPosition = dotPositions.get(currentPosition);
                // The indicator is centred on the dot using its measured size, which onMeasure
                // must have set first.
                int left = (int) (dotPosition.x - indicatorView.getMeasuredWidth() * 0.5f);
                int top = (int) (dotPosition.y - indicatorView.getMeasuredHeight() * 0.5f);
                indicatorView.layout(left, top,
                        left + indicatorView.getMeasuredWidth(),
                        top + indicatorView.getMeasuredHeight());
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getPagerChildCount() == 0 || indicatorView == null) {
            setMeasuredDimension(0, 0);
            return;
        }

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // The spacing uses the screen width rather than this view's width. With 1080px, no padding
        // and 3 pages it is 360px, and the dot centres fall at 180, 540 and 900.
        int dotOffset = (context.getResources().getDisplayMetrics().widthPixels - paddingLeft - paddingRight)
                / getPagerChildCount();
        int height = paddingTop + indicatorView.getMeasuredHeight() + paddingBottom;

        // Under EXACTLY or UNSPECIFIED the height grows to at least the spec size; under AT_MOST
        // only the padded indicator height is used.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST)
            height = Math.max(height, MeasureSpec.getSize(heightMeasureSpec));
        if (CollectionUtils.isNullOrEmpty(dotPositions)) {
            for (int i = 1; i <= getPagerChildCount(); i++) {
                Point dotCenterPoint = new Point((int) (paddingLeft + dotOffset * (i - 0.5)),
                        height / 2);
                dotPositions.add(dotCenterPoint);
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The layout request leads to onMeasure, where the dot positions are first computed.
        requestLayout();
    }

    public void setCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
            // Setting the position and requesting a layout moves the indicator to the new dot in
            // onLayout. Calling this before a ViewPager is bound throws an exception.
            currentPosition = position;
            requestLayout();
        } else {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    }

}
