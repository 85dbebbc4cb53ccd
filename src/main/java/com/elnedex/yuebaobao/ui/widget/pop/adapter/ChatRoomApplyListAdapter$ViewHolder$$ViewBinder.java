/*
 * A ButterKnife view binder for one row of ChatRoomApplyListAdapter. bind looks up each of ten
 * views by id and assigns it to the matching holder field; unbind sets all ten fields back to
 * null.
 */
package com.elnedex.yuebaobao.ui.widget.pop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomApplyListAdapter$ViewHolder$$ViewBinder<T extends ChatRoomApplyListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and its description string
    // names the field in that error. castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // The sex-and-age and VIP-level fields are custom view classes, so the cast target comes from
    // the field type, not from View.
    view = finder.findRequiredView(source, R.id.tv_sex_and_age, "field 'mTvSexAndAge'");
    target.mTvSexAndAge = finder.castView(view, R.id.tv_sex_and_age, "field 'mTvSexAndAge'");
    view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'mTvVipLevel'");
    target.mTvVipLevel = finder.castView(view, R.id.tv_vip_level, "field 'mTvVipLevel'");
    view = finder.findRequiredView(source, R.id.ll_attestation, "field 'mLlAttestation'");
    target.mLlAttestation = finder.castView(view, R.id.ll_attestation, "field 'mLlAttestation'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.iv_seat_select, "field 'mIvSeatSelect'");
    target.mIvSeatSelect = finder.castView(view, R.id.iv_seat_select, "field 'mIvSeatSelect'");
    view = finder.findRequiredView(source, R.id.tv_seat_num, "field 'mTvSeatNum'");
    target.mTvSeatNum = finder.castView(view, R.id.tv_seat_num, "field 'mTvSeatNum'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_receive_order_tag, "field 'mTvReceiveOrderTag'");
    target.mTvReceiveOrderTag = finder.castView(view, R.id.tv_receive_order_tag, "field 'mTvReceiveOrderTag'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views, so the holder no longer
   * keeps them alive after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvSexAndAge = null;
    target.mTvVipLevel = null;
    target.mLlAttestation = null;
    target.rlItem = null;
    target.mIvSeatSelect = null;
    target.mTvSeatNum = null;
    target.mTvState = null;
    target.mTvReceiveOrderTag = null;
  }
}
