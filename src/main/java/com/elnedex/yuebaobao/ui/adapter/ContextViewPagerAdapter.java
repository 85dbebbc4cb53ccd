/*
 * Shows a fixed list of ready-made Views as ViewPager pages. Each page's key object is its View,
 * so instantiateItem adds the view and returns it, isViewFromObject compares by identity, and
 * destroyItem removes the same object from the container.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ContextViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ContextViewPagerAdapter(List<View> views, Context context) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty and gives zero pages.
        return null == views ? 0 : views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        // A View can have only one parent, so the pager must destroy a page before the same
        // position is instantiated again.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg1 == arg0;
    }

}
