/*
 * Fills a coin record holder's three text views and its mVLine view by id, failing if the layout
 * lacks any of them, and unbind sets all four back to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MyGoldAdapter$GoldHolder$$ViewBinder<T extends MyGoldAdapter.GoldHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        // No cast is needed here, because mVLine is declared as a plain View and findRequiredView
        // already returns one.
        target.mVLine = view;
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvCount = null;
        target.mVLine = null;
    }
}
