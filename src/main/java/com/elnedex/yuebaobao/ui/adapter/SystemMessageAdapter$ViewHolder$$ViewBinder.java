/*
 * Binds the eight views of one system-message card to SystemMessageAdapter.ViewHolder and releases
 * them again. bind looks up each id in source and assigns the result to the matching field. Fields
 * with a specific type go through castView, while the two dividers are stored as plain View
 * without a cast. unbind nulls exactly the fields bind filled, so a new bound field has to be
 * added to both methods.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SystemMessageAdapter$ViewHolder$$ViewBinder<T extends SystemMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_times, "field 'mTvOrderTimes'");
        target.mTvOrderTimes = finder.castView(view, R.id.tv_order_times, "field 'mTvOrderTimes'");
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
        target.mTvOrderState = finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
        // The divider fields are declared as View, so the found view is assigned directly with no
        // cast.
        view = finder.findRequiredView(source, R.id.v_title_divider, "field 'mVTitleDivider'");
        target.mVTitleDivider = view;
        view = finder.findRequiredView(source, R.id.v_content_divider, "field 'mVContentDivider'");
        target.mVContentDivider = view;
        view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'mTvNoticeContent'");
        target.mTvNoticeContent = finder.castView(view, R.id.tv_notice_content, "field 'mTvNoticeContent'");
        view = finder.findRequiredView(source, R.id.iv_notice_image, "field 'mIvNoticeImage'");
        target.mIvNoticeImage = finder.castView(view, R.id.iv_notice_image, "field 'mIvNoticeImage'");
        view = finder.findRequiredView(source, R.id.layout_notice_image, "field 'mLayoutNoticeImage'");
        target.mLayoutNoticeImage = finder.castView(view, R.id.layout_notice_image, "field 'mLayoutNoticeImage'");
        // castView turns the found view into the field's ScrollListView type, which holds the
        // nested click-entry list.
        view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    }

    @Override
    public void unbind(T target) {
        target.mTvOrderTimes = null;
        target.mTvOrderState = null;
        target.mVTitleDivider = null;
        target.mVContentDivider = null;
        target.mTvNoticeContent = null;
        target.mIvNoticeImage = null;
        target.mLayoutNoticeImage = null;
        target.mLv = null;
    }
}
