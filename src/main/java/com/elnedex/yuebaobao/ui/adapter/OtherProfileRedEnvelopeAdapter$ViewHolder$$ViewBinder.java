/*
 * Attaches the four row views of OtherProfileRedEnvelopeAdapter.ViewHolder. bind looks up each id
 * as a required view and casts it to its field's type, and unbind returns all four fields to null.
 * The ids match those of the gift list binder, since both holders are built from the same layout.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class OtherProfileRedEnvelopeAdapter$ViewHolder$$ViewBinder<T extends OtherProfileRedEnvelopeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_profile_red_envelope, "field 'mTvProfileRedEnvelope'");
    target.mTvProfileRedEnvelope = finder.castView(view, R.id.tv_profile_red_envelope, "field 'mTvProfileRedEnvelope'");
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'");
    target.mTvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.tv_score_name, "field 'mTvScoreName'");
    target.mTvScoreName = finder.castView(view, R.id.tv_score_name, "field 'mTvScoreName'");
    view = finder.findRequiredView(source, R.id.tv_other_profile_envelope_count, "field 'mTvOtherProfileEnvelopeCount'");
    target.mTvOtherProfileEnvelopeCount = finder.castView(view, R.id.tv_other_profile_envelope_count, "field 'mTvOtherProfileEnvelopeCount'");
  }

  /**
   * Clears the fields in the order bind set them.
   */
  @Override public void unbind(T target) {
    target.mTvProfileRedEnvelope = null;
    target.mTvGiftName = null;
    target.mTvScoreName = null;
    target.mTvOtherProfileEnvelopeCount = null;
  }
}
