/*
 * Pages a caller-built list of views. It adds the view at a position when the pager asks for that
 * page and removes it when the page is dropped. Each view is its own page key, so isViewFromObject
 * compares by identity.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter2 extends PagerAdapter {

    private final List<View> views;

    public ViewListPagerAdapter2(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so each view in the list must be detached when it is
        // added here.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
