/*
 * Fills and clears the four view fields of a red-envelope holder: bind resolves each id in source
 * and casts it to the field's type, and unbind sets all four to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

/**
 * Nothing in this binder stores state; each call works only on the target it is given.
 */
public class OtherDynamicAdapter$RedEnvelopeViewHolder$$ViewBinder<T extends OtherDynamicAdapter$RedEnvelopeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
            // The field is declared as ImageView, so castView checks the view against ImageView
            // whatever the field's prefix suggests.
            view = finder.findRequiredView(source, R.id.tv_profile_red_envelope, "field 'mTvProfileRedEnvelope'");
            target.mTvProfileRedEnvelope = finder.castView(view, R.id.tv_profile_red_envelope, "field 'mTvProfileRedEnvelope'");
            view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'");
            target.mTvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'mTvGiftName'");
            view = finder.findRequiredView(source, R.id.tv_score_name, "field 'mTvScoreName'");
            target.mTvScoreName = finder.castView(view, R.id.tv_score_name, "field 'mTvScoreName'");
            view = finder.findRequiredView(source, R.id.tv_other_profile_envelope_count, "field 'mTvOtherProfileEnvelopeCount'");
            target.mTvOtherProfileEnvelopeCount = finder.castView(view, R.id.tv_other_profile_envelope_count, "field 'mTvOtherProfileEnvelopeCount'");
    }

    @Override
    public void unbind(T target) {
        // After these four lines the holder no longer references any of the views.
        target.mTvProfileRedEnvelope = null;
        target.mTvGiftName = null;
        target.mTvScoreName = null;
        target.mTvOtherProfileEnvelopeCount = null;
    }
}
