/*
 * Binds ChooseTopicActivity's view fields to its layout with ButterKnife, then clears them again.
 * bind looks up each id in source with findRequiredView and hands the view to castView, which
 * converts it to the field's declared type before assigning it. unbind nulls the same twelve
 * fields, so the activity keeps no view references after teardown.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChooseTopicActivity$$ViewBinder<T extends ChooseTopicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, so binding must run after the
        // layout containing all these ids is in place. The quoted field description is what an
        // error names when a lookup or a cast goes wrong.
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        // vEditBg is declared as a plain View, so the found view is assigned directly without a
        // castView step.
        view = finder.findRequiredView(source, R.id.v_edit_bg, "field 'vEditBg'");
        target.vEditBg = view;
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
        target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
        view = finder.findRequiredView(source, R.id.rv_hot, "field 'mRvHot'");
        target.mRvHot = finder.castView(view, R.id.rv_hot, "field 'mRvHot'");
        view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'ivEmptyImage'");
        target.ivEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'ivEmptyImage'");
        view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
        target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
        view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
        target.btnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
        view = finder.findRequiredView(source, R.id.layout_network_error, "field 'layoutNetworkError'");
        target.layoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'layoutNetworkError'");
    }

    @Override
    public void unbind(T target) {
        target.layoutTitle = null;
        target.vEditBg = null;
        target.ivSearch = null;
        target.etInput = null;
        target.ivDelete = null;
        target.tvTip = null;
        target.rcv = null;
        target.mRvHot = null;
        target.ivEmptyImage = null;
        target.tvEmptyText = null;
        target.btnNetworkRefresh = null;
        target.layoutNetworkError = null;
    }
}
