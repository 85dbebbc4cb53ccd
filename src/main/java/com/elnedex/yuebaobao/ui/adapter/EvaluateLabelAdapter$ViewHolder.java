/*
 * Plain object holding one profession text view, assigned by its generated binder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class EvaluateLabelAdapter$ViewHolder {
    @Bind({R.id.tv_profession})
    TextView mTvProfession;

    EvaluateLabelAdapter$ViewHolder() {
    }
}
