/*
 * Shows one ImageView dot per page of an attached ViewPager in a centred LinearLayout, drawing the
 * current page's dot with one drawable and every other dot with another. setViewPager stores the
 * pager, registers a data observer on its adapter at most once, and listens for page changes.
 * Adapter data changes, setViewPager and invalidate all rebuild the dots from the adapter count
 * through refreshIndicators. Page selection only swaps drawables on the existing dots. Dot size,
 * spacing and drawables come from styled attributes read in the constructor.
 */
package com.elnedex.yuebaobao.ui.view.viewpagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.ciciyy.cc.R;


import java.util.ArrayList;
import java.util.List;

public class PagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    //选中的view所处viewpager的位置
    protected int currentPosition;
    //指示器按钮的宽
    protected float itemWidth;
    //指示器按钮的高
    protected float itemHeight;
    //指示器按钮的间距
    protected float spacing;
    //指示器按钮选中时的资源id
    protected int selectedRes;
    //指示器按钮未选中时的资源id
    protected int unSelectedRes;
    //viewpage是否注册了obserber
    private boolean observerRegistered = false;
    //适配器数据监听，动态改变数据
    private AdapterDataObserver dataSetObserver = new AdapterDataObserver();
    //依附的viewpage
    private ViewPager viewPager;
    //指示器按钮
    List<ImageView> indicators = new ArrayList<>();

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 读属性
        readAttributes(attrs);
    }

    /**
     * 读属性
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PagerIndicator);
        // The styleable entries are read by raw index. The fallback values 20, 20 and 10 are used
        // by getDimension as pixel values, not dp.
        itemWidth = a.getDimension(4, 20);
        itemHeight = a.getDimension(0, 20);
        spacing = a.getDimension(1, 10);
        selectedRes = a.getResourceId(2, R.drawable.shape_home_banner_indicator_focus);
        unSelectedRes = a.getResourceId(3, R.drawable.shape_home_banner_indicator_normal);

        a.recycle();
        // No pager is attached yet during construction, so this call returns at its first check
        // and builds nothing.
        refreshIndicators();
    }

    /**
     * 更新指示器按钮
     */
    public void refreshIndicators() {
        if (viewPager == null)
            return;
        //ViewPage的适配器
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null)
            return;
        int count = adapter.getCount();

        // Existing dots are dropped before rebuilding so that a changed page count never leaves
        // stale views behind. With a count of zero the loop adds nothing.
        removeAllViews();
        indicators.clear();

        //只有一张图片时候，不做指示器处理并且不显示指示器
        if (count == 1)
            return;

        // The starting highlight comes from the pager's current item, and applyIndicatorImage
        // compares each dot's tag against it.
        currentPosition = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            //初始化指示器按钮
            ImageView view = createIndicatorView();
            // The tag must be a boxed int, because applyIndicatorImage casts it back with (int).
            view.setTag(i);
            applyIndicatorImage(view);
            //添加到viewGroup
            addView(view, createIndicatorLayoutParams());
            indicators.add(view);
        }
    }

    /**
     * 设置指示器选中时的图片资源id，默认为 R.drawable.shape_home_banner_indicator_focus
     *
     * @param selectedRes 图片资源
     */
    public void setSelectedRes(int selectedRes) {
        // Only dots drawn later use the new value, on the next rebuild or page selection.
        this.selectedRes = selectedRes;
    }

    /**
     * 设置指示器未选中时的图片资源id，默认为 R.drawable.shape_home_banner_indicator_normal
     */
    public void setUnSelectedRes(int unSelectedRes) {
        this.unSelectedRes = unSelectedRes;
    }

    /**
     * 设置依附的viewpage
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        registerAdapterObserver(); //注册数据变化监听器
        viewPager.addOnPageChangeListener(this);
        // 更新
        refreshIndicators();
    }

    /**
     * 创建一个指示器
     */
    private ImageView createIndicatorView() {
        ImageView imageView = new ImageView(getContext());
        return imageView;
    }

    /**
     * 创建指示器按钮的布局参数
     */
    private LayoutParams createIndicatorLayoutParams() {
        LayoutParams params = generateDefaultLayoutParams();
        // The float sizes are truncated, so 20.7 px becomes 20.
        params.width = (int) itemWidth;
        params.height = (int) itemHeight;
        if (getOrientation() == HORIZONTAL) { //指示器排列方向为横向时
            // Every dot gets the margin, the first one included. Three dots of width 20 with
            // spacing 10 take 3*20 + 3*10 = 90 px.
            params.leftMargin = (int) spacing; // 设置每个指示器间的距离
        } else {
            params.topMargin = (int) spacing;
        }
        return params;
    }

    /**
     * 判断是否注册登了订阅者监听数据适配器数据变化
     */
    private void registerAdapterObserver() {
        if (viewPager == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            // The flag keeps the observer from being registered twice. If the pager has no adapter
            // yet, onPageScrolled retries the registration later.
            if (!observerRegistered) {
                try {
                    // Any exception from registration is swallowed, and the flag then stays false,
                    // so a later call tries again.
                    adapter.registerDataSetObserver(dataSetObserver);
                    observerRegistered = true;
                } catch (Exception ignored) {
                }

            }
        }
    }

    /**
     * 数据更新监听
     */
    private class AdapterDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            refreshIndicators();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            refreshIndicators();
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Each invalidate request also rebuilds every dot from the adapter.
        refreshIndicators();
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Clearing the list here keeps it in step with the child views whenever anything removes
        // all children.
        indicators.clear();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        registerAdapterObserver();
    }

    @Override
    public void onPageSelected(int position) {
        // currentPosition is not updated here; it is only re-read from the pager on the next
        // rebuild.
        highlightIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 更新指示器选中状态
     */
    private void highlightIndicator(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            // A position with no matching dot, such as any position when there is a single page
            // and no dots exist, leaves every dot unselected.
            indicators.get(i).setImageResource(position == i ? selectedRes : unSelectedRes);
        }
    }

    private void applyIndicatorImage(ImageView view) {
        int position = (int) view.getTag();
        if (currentPosition == position) {
            view.setImageResource(selectedRes);
        } else {
            view.setImageResource(unSelectedRes);
        }
    }
}
