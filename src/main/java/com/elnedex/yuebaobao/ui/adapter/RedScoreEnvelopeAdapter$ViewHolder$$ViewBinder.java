/*
 * Binds the four views of a coin envelope row into RedScoreEnvelopeAdapter.ViewHolder and nulls
 * them on unbind. ButterKnife finds this class when the holder's constructor calls
 * ButterKnife.bind. It takes the holder's binary name, RedScoreEnvelopeAdapter$ViewHolder, and
 * adds $$ViewBinder, so renaming either class breaks the lookup.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class RedScoreEnvelopeAdapter$ViewHolder$$ViewBinder<T extends RedScoreEnvelopeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Despite the tv prefix, tv_profile_red_envelope is bound to an ImageView field, and castView
    // enforces that type.
    view = finder.findRequiredView(source, R.id.tv_profile_red_envelope, "field 'mTvProfileRedEnvelope'");
    target.mTvProfileRedEnvelope = finder.castView(view, R.id.tv_profile_red_envelope, "field 'mTvProfileRedEnvelope'");
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'");
    target.mTvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.tv_score_name, "field 'mTvScoreName'");
    target.mTvScoreName = finder.castView(view, R.id.tv_score_name, "field 'mTvScoreName'");
    view = finder.findRequiredView(source, R.id.tv_other_profile_envelope_count, "field 'mTvOtherProfileEnvelopeCount'");
    target.mTvOtherProfileEnvelopeCount = finder.castView(view, R.id.tv_other_profile_envelope_count, "field 'mTvOtherProfileEnvelopeCount'");
  }

  @Override public void unbind(T target) {
    target.mTvProfileRedEnvelope = null;
    target.mTvGiftName = null;
    target.mTvScoreName = null;
    target.mTvOtherProfileEnvelopeCount = null;
  }
}
