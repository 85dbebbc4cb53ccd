/*
 * Binds the name-card dialog's avatar, recipient name, card name, divider, cancel and confirm
 * views by id, and sends cancel and confirm clicks to onViewClicked. Every lookup is required, so
 * a layout missing any of these ids fails during bind. Unbind nulls all six fields but leaves the
 * click listeners on their views.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

public class SendNameCardDialog$$ViewBinder<T extends SendNameCardDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = (RoundAngleImageView) finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = finder.findRequiredView(source, R.id.tv_msg_name_card_to, "field 'mTvNickName'");
    target.mTvNickName = (TextView) finder.castView(view, R.id.tv_msg_name_card_to, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_msg_name_card_name, "field 'mTvNameCardName'");
    target.mTvNameCardName = (TextView) finder.castView(view, R.id.tv_msg_name_card_name, "field 'mTvNameCardName'");
    // The cancel view is stored in a field and also given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The divider is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
    target.mTvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
    // Confirm clicks that arrive before the previous click has been handled are ignored, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvHeadView = null;
    target.mTvNickName = null;
    target.mTvNameCardName = null;
    target.mTvCancel = null;
    target.mVDivider = null;
    target.mTvSure = null;
  }
}
