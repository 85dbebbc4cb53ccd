/*
 * Binds each view field of the select-friends activity from its layout and clears them again. Each
 * field is fetched with findRequiredView, which throws if the id is absent, and then passed
 * through castView, which throws if the view is not of the field's type; the quoted field name is
 * used only in those error messages. unbind sets every field back to null so the activity stops
 * holding its views.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SelectFriendsActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.fragment.user.SelectFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is cast and stored in its field
    // before the next lookup replaces it.
    View view;
    // Lookups run against source, which is the activity itself when bound with
    // ButterKnife.bind(this), so every id must be in the layout that the activity has set.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
    target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRcv'");
    target.mRcv = finder.castView(view, R.id.rv, "field 'mRcv'");
    view = finder.findRequiredView(source, R.id.layout_scroll_root, "field 'mLayoutScrollRoot'");
    target.mLayoutScrollRoot = finder.castView(view, R.id.layout_scroll_root, "field 'mLayoutScrollRoot'");
    view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    target.mIvEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
    target.mTvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
    view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    target.mBtnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    view = finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
    target.mLayoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
    // The field and the id have different names: mCbAll is the view with id check, so renaming
    // either side needs this line changed.
    view = finder.findRequiredView(source, R.id.check, "field 'mCbAll'");
    target.mCbAll = finder.castView(view, R.id.check, "field 'mCbAll'");
    view = finder.findRequiredView(source, R.id.fl_choose, "field 'mFlChoose'");
    target.mFlChoose = finder.castView(view, R.id.fl_choose, "field 'mFlChoose'");
    view = finder.findRequiredView(source, R.id.tv_choose_all, "field 'mTvChooseAll'");
    target.mTvChooseAll = finder.castView(view, R.id.tv_choose_all, "field 'mTvChooseAll'");
    view = finder.findRequiredView(source, R.id.tv_choose_count, "field 'mTvChooseCount'");
    target.mTvChooseCount = finder.castView(view, R.id.tv_choose_count, "field 'mTvChooseCount'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure'");
    target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
    target.mRlBottom = finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
  }

  /**
   * Nulls the same fourteen fields that bind fills, so a field added to bind must also be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.mLayoutTitle = null;
    target.mEtInput = null;
    target.mRcv = null;
    target.mLayoutScrollRoot = null;
    target.mIvEmptyImage = null;
    target.mTvEmptyText = null;
    target.mBtnNetworkRefresh = null;
    target.mLayoutNetworkError = null;
    target.mCbAll = null;
    target.mFlChoose = null;
    target.mTvChooseAll = null;
    target.mTvChooseCount = null;
    target.mTvSure = null;
    target.mRlBottom = null;
  }
}
