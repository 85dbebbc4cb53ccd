/*
 * Holds four annotated fields for a red-envelope row, one ImageView and three TextViews, which the
 * matching binder fills and clears.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class OtherDynamicAdapter$RedEnvelopeViewHolder {
    @Bind(R.id.tv_profile_red_envelope)
    ImageView mTvProfileRedEnvelope;
    @Bind(R.id.tv_gift_name)
    TextView mTvGiftName;
    @Bind(R.id.tv_score_name)
    TextView mTvScoreName;
    @Bind(R.id.tv_other_profile_envelope_count)
    TextView mTvOtherProfileEnvelopeCount;
}
