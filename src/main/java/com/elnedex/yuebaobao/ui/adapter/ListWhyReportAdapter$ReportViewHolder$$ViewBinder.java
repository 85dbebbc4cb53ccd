/*
 * Binds the report row holder's reason text and selection mark image to their views by id,
 * throwing if either id is absent from the row layout, and sets both fields back to null on unbind
 * so the holder drops its view references.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ListWhyReportAdapter$ReportViewHolder$$ViewBinder<T extends ListWhyReportAdapter.ReportViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = (TextView) finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.iv_profession_select, "field 'mIvProfessionSelect'");
    target.mIvProfessionSelect = (ImageView) finder.castView(view, R.id.iv_profession_select, "field 'mIvProfessionSelect'");
  }

  @Override
  public void unbind(T target) {
    target.mTvProfession = null;
    target.mIvProfessionSelect = null;
  }
}
