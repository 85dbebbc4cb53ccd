/*
 * Binds the pager and title bar of ProfilePhotosReviewActivity by resource id, casting each to its
 * field type, and nulls both in unbind.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class ProfilePhotosReviewActivity$$ViewBinder<T extends ProfilePhotosReviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fails if R.id.viewPager is absent from the layout or is not a ViewPager.
        target.mVp = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'mVp'"), R.id.viewPager, "field 'mVp'");
        target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'mTitleView'"), R.id.layout_title, "field 'mTitleView'");
    }

    @Override
    public void unbind(final T target) {
        target.mVp = null;
        target.mTitleView = null;
    }
}
