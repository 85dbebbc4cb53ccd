/*
 * Pages the recharge and consumption fragments through FragmentPagerListAdapter and takes tab
 * titles from TITLES by position.
 */
package com.elnedex.yuebaobao.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;

import java.util.List;

public class RechargeConsumePagerAdapter extends FragmentPagerListAdapter<InflatedFragment>{
    
    /**
     * The titles are Chinese for "recharge" and "consumption", in page order. Page titles are read
     * by index, so the fragment list must put recharge first.
     */
    public static final String[] TITLES = new String[]{"充值","消费"};
    
    public RechargeConsumePagerAdapter(FragmentManager fm, List<InflatedFragment> fragmentList) {
        super(fm, fragmentList);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position past 1 throws ArrayIndexOutOfBoundsException, so the fragment list should
        // have no more than two entries.
        return TITLES[position];
    }
}
