/*
 * Fills a ReportGridViewAdapter.ViewHolder from an inflated grid cell and clears it again. bind
 * looks up rv_image and iv_report_delete, failing if either is missing, and casts each into its
 * field. unbind sets both fields back to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

public class ReportGridViewAdapter$ViewHolder$$ViewBinder<T extends ReportGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
