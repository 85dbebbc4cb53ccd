/*
 * Binds the four views of one click-entry row (icon, title, content text and arrow) to a
 * ListAdapter.ViewHolder and releases them again. bind looks up each id in source and casts it to
 * the field's declared type, and unbind clears the same four fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SystemMessageAdapter$ListAdapter$ViewHolder$$ViewBinder<T extends SystemMessageAdapter.ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // ButterKnife's findRequiredView fails with an error naming the quoted field if the id is
        // absent from the row layout.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
        target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these fields means the holder no longer refers to the row's views.
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mIvArrow = null;
    }
}
