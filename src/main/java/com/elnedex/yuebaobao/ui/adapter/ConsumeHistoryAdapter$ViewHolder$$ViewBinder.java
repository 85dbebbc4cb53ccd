/*
 * Connects the three view fields of a consume-history row holder to the views with ids tv_type,
 * tv_time and tv_money, and later clears them. bind casts each view to its field's type, so
 * tv_money must be an ImageTextView. unbind sets all three fields to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

public class ConsumeHistoryAdapter$ViewHolder$$ViewBinder<T extends ConsumeHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
  }

  @Override
  public void unbind(T target) {
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvMoney = null;
  }
}
