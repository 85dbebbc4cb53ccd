/*
 * Wires the six fields of WithdrawHistoryAdapter.ViewHolder to their views for ButterKnife. For
 * each id, bind finds the required view, casts it to the field's type and assigns it. unbind
 * clears the same fields so the holder no longer references those views.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class WithdrawHistoryAdapter$ViewHolder$$ViewBinder<T extends WithdrawHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this field description if the id is absent
    // from the source view, so each layout id must exist in item_withdraw_record.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_diamond, "field 'mTvWithdrawDiamond'");
    target.mTvWithdrawDiamond = (TextView) finder.castView(view, R.id.tv_withdraw_diamond, "field 'mTvWithdrawDiamond'");
    view = finder.findRequiredView(source, R.id.layout_withdraw_diamond, "field 'mLayoutWithdrawDiamond'");
    // Both layout fields are cast to RelativeLayout, so changing their root type in the layout
    // breaks this cast at bind time.
    target.mLayoutWithdrawDiamond = (RelativeLayout) finder.castView(view, R.id.layout_withdraw_diamond, "field 'mLayoutWithdrawDiamond'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_cash, "field 'mTvWithdrawCash'");
    target.mTvWithdrawCash = (TextView) finder.castView(view, R.id.tv_withdraw_cash, "field 'mTvWithdrawCash'");
    view = finder.findRequiredView(source, R.id.layout_withdraw_cash, "field 'mLayoutWithdrawCash'");
    target.mLayoutWithdrawCash = (RelativeLayout) finder.castView(view, R.id.layout_withdraw_cash, "field 'mLayoutWithdrawCash'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigned is cleared, so none of them holds a view after unbind.
    target.mTvType = null;
    target.mTvTime = null;
    target.mTvWithdrawDiamond = null;
    target.mLayoutWithdrawDiamond = null;
    target.mTvWithdrawCash = null;
    target.mLayoutWithdrawCash = null;
  }
}
