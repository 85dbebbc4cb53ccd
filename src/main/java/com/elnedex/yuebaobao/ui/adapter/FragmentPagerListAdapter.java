package com.elnedex.yuebaobao.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pager backed by a caller-owned list; a null list counts as zero pages.
 */
public class FragmentPagerListAdapter<T extends Fragment> extends FragmentPagerAdapter {
    protected List<T> fragments;

    public FragmentPagerListAdapter(FragmentManager fm, List<T> list) {
        super(fm);
        this.fragments = list;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Pages are tagged by their fragment, not their position, so a page that moves when pages
        // are inserted before it is found again instead of being added under a second tag.
        return fragments.get(position).hashCode();
    }

    public int getPageCount() {
        return getCount();
    }

    public T getPage(int position) {
        return getItem(position);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            // Exceptions from committing the fragment transaction are printed and dropped instead
            // of crashing.
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page get recreated on notifyDataSetChanged, so changes to the
        // list always show.
        return POSITION_NONE;
    }
}
