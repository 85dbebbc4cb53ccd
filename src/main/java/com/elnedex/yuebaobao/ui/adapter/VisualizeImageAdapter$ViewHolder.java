/*
 * Holds one rounded image view, bound by ButterKnife from id rv_image.
 */
package com.elnedex.yuebaobao.ui.adapter;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

class VisualizeImageAdapter$ViewHolder {
    @Bind(R.id.rv_image)
    RoundAngleImageView mRvImage;
}
