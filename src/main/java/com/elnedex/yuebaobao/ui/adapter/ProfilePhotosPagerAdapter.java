/*
 * Serves a caller-supplied list of profile photo review fragments to a ViewPager through
 * FragmentPagerAdapter.
 */
package com.elnedex.yuebaobao.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnedex.yuebaobao.ui.fragment.user.ProfilePhotosReviewFragment;

import java.util.List;

public class ProfilePhotosPagerAdapter extends FragmentPagerAdapter {

    private List<ProfilePhotosReviewFragment> fragments;


    public ProfilePhotosPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The list stays null until setFragments is called, and during that time the pager sees
        // zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * After the list is replaced, the caller must call notifyDataSetChanged for the pager to pick
     * up the new count.
     */
    public void setFragments(List<ProfilePhotosReviewFragment> fragments) {
        this.fragments = fragments;
    }
}
