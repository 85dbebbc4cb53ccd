/*
 * Binds the see-more holder's title from id tv_title, cast to its declared ImageTextView type, and
 * unbind clears it. The holder's rootView is set by its constructor, not here.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MyGoldAdapter$SeeMoreHolder$$ViewBinder<T extends MyGoldAdapter.SeeMoreHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
    }
}
