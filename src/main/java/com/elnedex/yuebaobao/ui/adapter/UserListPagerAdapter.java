/*
 * Pager for the friends, following and fans lists, with titles from a fixed array in page order.
 */
package com.elnedex.yuebaobao.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.elnedex.yuebaobao.ui.fragment.base.InflatedFragment;

import java.util.List;

/**
 * des: 好友、关注、粉丝列表的pager适配器
 */
public class UserListPagerAdapter extends FragmentPagerListAdapter<InflatedFragment> {

    public UserListPagerAdapter(FragmentManager fm, List<InflatedFragment> datas) {
        super(fm, datas);
    }
    
    /**
     * The tab titles, in page order. The fragment list should use the same order.
     */
    public static final String[] TITLES = {"好友", "关注", "粉丝"};

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 to 2 have titles. A fourth page would throw
        // ArrayIndexOutOfBoundsException here.
        return TITLES[position];
    }
}
