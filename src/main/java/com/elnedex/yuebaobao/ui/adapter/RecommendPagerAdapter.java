/*
 * Serves a fixed list of recommend fragments to a JazzyViewPager and reports each instantiated
 * page object back to that pager by position. getItem returns the stored fragment instead of
 * building a new one. instantiateItem passes whatever FragmentPagerAdapter returns, new or
 * reattached, to setObjectForPosition.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnedex.yuebaobao.ui.fragment.home.RecommendBaobaoFragment;
import com.elnedex.yuebaobao.ui.view.viewpager.JazzyViewPager;

import java.util.List;

public class RecommendPagerAdapter extends FragmentPagerAdapter {

    protected List<RecommendBaobaoFragment> fragments;

    private JazzyViewPager pager;

    public RecommendPagerAdapter(FragmentManager fm, List<RecommendBaobaoFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }



    public void setPager(JazzyViewPager pager) {
        this.pager = pager;
    }

    // 重用fragment
    @Override
    public RecommendBaobaoFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        // pager is null until setPager is called, so setPager must run before the first page is
        // instantiated.
        pager.setObjectForPosition(obj, position);
        return obj;
    }

}
