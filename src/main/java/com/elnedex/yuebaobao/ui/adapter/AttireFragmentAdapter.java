/*
 * Pages a list of AttireFragment instances, taking all paging behaviour unchanged from
 * FragmentPagerListAdapter.
 */
package com.elnedex.yuebaobao.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.elnedex.yuebaobao.ui.fragment.user.AttireFragment;

import java.util.List;

public class AttireFragmentAdapter extends FragmentPagerListAdapter<AttireFragment> {

    public AttireFragmentAdapter(FragmentManager fm, List<AttireFragment> list) {
        super(fm, list);
    }
}
