/*
 * Binds the spin dialog's five view fields from its inflated layout and clears them again. bind
 * looks up each view by resource id through the finder, which reports the quoted field name if a
 * required view is missing, then casts it into the matching field. unbind nulls the same five
 * fields so the fragment no longer holds views it has torn down.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomDial$$ViewBinder<T extends ChatRoomDial> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_light, "field 'mIvLight'");
    target.mIvLight = finder.castView(view, R.id.iv_light, "field 'mIvLight'");
    view = finder.findRequiredView(source, R.id.iv_content, "field 'mIvContent'");
    target.mIvContent = finder.castView(view, R.id.iv_content, "field 'mIvContent'");
    view = finder.findRequiredView(source, R.id.iv_frame, "field 'mIvFrame'");
    target.mIvFrame = finder.castView(view, R.id.iv_frame, "field 'mIvFrame'");
    view = finder.findRequiredView(source, R.id.btn_go, "field 'mBtnGo'");
    target.mBtnGo = finder.castView(view, R.id.btn_go, "field 'mBtnGo'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose'");
    target.mBtnClose = finder.castView(view, R.id.btn_close, "field 'mBtnClose'");
  }

  @Override
  public void unbind(T target) {
    // These five assignments mirror bind one for one, so a field added to bind needs its own null
    // here.
    target.mIvLight = null;
    target.mIvContent = null;
    target.mIvFrame = null;
    target.mBtnGo = null;
    target.mBtnClose = null;
  }
}
