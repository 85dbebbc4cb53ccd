/*
 * Adapts a list of MineAttireFragment pages by passing the fragment manager and the list to
 * FragmentPagerListAdapter unchanged.
 */
package com.elnedex.yuebaobao.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.elnedex.yuebaobao.ui.fragment.user.MineAttireFragment;

import java.util.List;

public class MineAttirePagerAdapter extends FragmentPagerListAdapter<MineAttireFragment>{
    public MineAttirePagerAdapter(FragmentManager fm, List<MineAttireFragment> fragmentList) {
        super(fm, fragmentList);
    }
}
