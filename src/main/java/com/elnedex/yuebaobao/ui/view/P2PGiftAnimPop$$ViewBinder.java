/*
 * Connects P2PGiftAnimPop to its inflated layout: bind looks up nine views by id in the source and
 * stores each in the matching target field, and unbind sets the same nine fields back to null.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class P2PGiftAnimPop$$ViewBinder<T extends com.elnedex.yuebaobao.ui.view.P2PGiftAnimPop> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing, naming the quoted field in its message, so the
   * layout must contain all nine ids; castView casts each view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_icon, "field 'mCivIcon'");
    target.mCivIcon = finder.castView(view, R.id.civ_icon, "field 'mCivIcon'");
    view = finder.findRequiredView(source, R.id.tv_action_type, "field 'mTvActionType'");
    target.mTvActionType = finder.castView(view, R.id.tv_action_type, "field 'mTvActionType'");
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'");
    target.mTvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.ll_gift_content, "field 'mLlGiftContent'");
    target.mLlGiftContent = finder.castView(view, R.id.ll_gift_content, "field 'mLlGiftContent'");
    view = finder.findRequiredView(source, R.id.iv_gift_img, "field 'mIvGiftImg'");
    target.mIvGiftImg = finder.castView(view, R.id.iv_gift_img, "field 'mIvGiftImg'");
    view = finder.findRequiredView(source, R.id.iv_star, "field 'mIvStar'");
    target.mIvStar = finder.castView(view, R.id.iv_star, "field 'mIvStar'");
    view = finder.findRequiredView(source, R.id.rl_root_anim, "field 'mRlRootAnim'");
    target.mRlRootAnim = finder.castView(view, R.id.rl_root_anim, "field 'mRlRootAnim'");
    view = finder.findRequiredView(source, R.id.numLay, "field 'numLay'");
    target.numLay = finder.castView(view, R.id.numLay, "field 'numLay'");
    view = finder.findRequiredView(source, R.id.numTv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.numTv, "field 'numTv'");
  }

  /**
   * Clears only the references; the views and the popup are not touched.
   */
  @Override
  public void unbind(T target) {
    target.mCivIcon = null;
    target.mTvActionType = null;
    target.mTvGiftName = null;
    target.mLlGiftContent = null;
    target.mIvGiftImg = null;
    target.mIvStar = null;
    target.mRlRootAnim = null;
    target.numLay = null;
    target.numTv = null;
  }
}
