package com.elnedex.yuebaobao.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The fragment pager of FragmentPagerListAdapter under this name.
 */
public class FragmentListPagerAdapter<T extends Fragment> extends FragmentPagerListAdapter<T> {

    /**
     * Same arguments as FragmentPagerListAdapter; only the word order of the name differs.
     */
    public FragmentListPagerAdapter(FragmentManager fm, List<T> list) {
        super(fm, list);
    }
}
