/*
 * Pages a fixed list of prebuilt views for a ViewPager. Each view is added to the container when
 * its page is instantiated and removed when the page is destroyed. Taps are reported by position
 * through an optional page click listener.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BannerPagerAdapter2 extends PagerAdapter {

    private List<View> views;
    public OnPageClickListener listener;

    public BannerPagerAdapter2(List<View> views, Context context) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the page view itself, so identity comparison is
        // enough.
        return o == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int i) {

        View view = views.get(i);
        // The listener is read at tap time, so one set after the page was created still receives
        // the click.
        view.setOnClickListener(view1 -> {
            if (listener != null) {
                listener.onPageClick(i);
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.listener = listener;
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }
}
