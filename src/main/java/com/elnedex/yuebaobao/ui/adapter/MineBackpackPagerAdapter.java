/*
 * Pager over backpack fragments, taking tab titles from a parallel list given at construction.
 */
package com.elnedex.yuebaobao.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.elnedex.yuebaobao.ui.fragment.user.MineBackpackFragment;

import java.util.List;

public class MineBackpackPagerAdapter extends FragmentPagerListAdapter<MineBackpackFragment> {
    private List<String> titles;

    public MineBackpackPagerAdapter(FragmentManager fm, List<MineBackpackFragment>  datas, List<String> titles) {
        super(fm, datas);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index, so the list needs at least as many entries as
        // there are fragments, or get throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
