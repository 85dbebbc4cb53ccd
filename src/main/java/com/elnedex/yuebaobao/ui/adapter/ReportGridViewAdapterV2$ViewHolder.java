/*
 * Holds a cell's image and delete views, which the matching ViewBinder fills from rv_image and
 * iv_report_delete and clears on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

class ReportGridViewAdapterV2$ViewHolder {

    @Bind(R.id.rv_image)
    RoundAngleImageView mRvImage;
    @Bind(R.id.iv_report_delete)
    ImageView mIvReportDelete;

}
