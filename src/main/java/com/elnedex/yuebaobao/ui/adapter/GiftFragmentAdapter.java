/*
 * Pages a fixed list of gift fragments, with all paging behaviour coming from
 * FragmentPagerListAdapter.
 */
package com.elnedex.yuebaobao.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;

import java.util.List;

public class GiftFragmentAdapter extends FragmentPagerListAdapter<BaseFragment> {

    public GiftFragmentAdapter(FragmentManager fm, List<BaseFragment> listFragments) {
        super(fm, listFragments);
    }
}
