package com.elnedex.yuebaobao.ui.adapter;

import androidx.fragment.app.g_2;

import com.elnedex.yuebaobao.ui.fragment.user.MineAttireFragment;

import java.util.List;

/**
 * Page titles come from the default implementation since none is given here.
 */
public class MineAttirePagerAdapter extends FragmentPagerListAdapter<MineAttireFragment>{
    public MineAttirePagerAdapter(g_2 fm, List<MineAttireFragment> fragmentList) {
        super(fm, fragmentList);
    }
}
