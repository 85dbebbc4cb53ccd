/*
 * Holds a text view and a select image, annotated with the ids that the matching binder looks up.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class RepetitionDateAdatper$ViewHolder {
    @Bind(R.id.iv_profession_select)
    ImageView mIvProfessionSelect;
    @Bind(R.id.tv_profession)
    TextView mTvProfession;
}
