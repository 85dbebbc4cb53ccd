/*
 * Fills a ReportGridViewAdapterV2$ViewHolder from an inflated cell and clears it again. bind
 * requires rv_image and iv_report_delete in the source and casts them into mRvImage and
 * mIvReportDelete. unbind nulls both, so the holder no longer references the cell's views.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

public class ReportGridViewAdapterV2$ViewHolder$$ViewBinder<T extends ReportGridViewAdapterV2$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRvImage = finder.castView((View) finder.findRequiredView(source, R.id.rv_image, "field 'mRvImage'"), R.id.rv_image, "field 'mRvImage'");
        target.mIvReportDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_report_delete, "field 'mIvReportDelete'"), R.id.iv_report_delete, "field 'mIvReportDelete'");
    }

    @Override
    public void unbind(T target) {
        target.mRvImage = null;
        target.mIvReportDelete = null;
    }
}
