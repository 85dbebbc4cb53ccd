/*
 * Binds the automatic variant of the message tab fragment to its layout: bind finds each required
 * view by id in source and assigns it to target, and unbind nulls the same eight fields. No click
 * listeners are attached here, so any clicks on these views must be wired elsewhere.
 */
package com.elnedex.yuebaobao.ui.fragment.tab;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;

public class MessageTabFragmentAuto$$ViewBinder<T extends MessageTabFragmentAuto> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = (RecyclerView) finder.castView(view, R.id.lv, "field 'mLv'");
    view = (View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    target.mIvEmptyImage = (ImageView) finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    view = (View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    target.mBtnNetworkRefresh = (Button) finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    view = (View) finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
    target.mLayoutNetworkError = (RelativeLayout) finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
    view = (View) finder.findRequiredView(source, R.id.iv_msg_contact, "field 'mIvMsgContact'");
    target.mIvMsgContact = (ImageView) finder.castView(view, R.id.iv_msg_contact, "field 'mIvMsgContact'");
    // The system and announcement rows are kept as plain View fields, so no type check happens
    // beyond the lookup itself.
    view = (View) finder.findRequiredView(source, R.id.ly_system, "field 'systemLy'");
    target.systemLy = view;
    view = (View) finder.findRequiredView(source, R.id.ly_announcement, "field 'announcementLy'");
    target.announcementLy = view;
    view = (View) finder.findRequiredView(source, R.id.systembar, "field 'mSystemBarPlaceHolder'");
    target.mSystemBarPlaceHolder = (SystemBarPlaceHolder) finder.castView(view, R.id.systembar, "field 'mSystemBarPlaceHolder'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references after the view is destroyed keeps target from holding the old
    // layout; reading them afterwards yields null.
    target.mLv = null;
    target.mIvEmptyImage = null;
    target.mBtnNetworkRefresh = null;
    target.mLayoutNetworkError = null;
    target.mIvMsgContact = null;
    target.systemLy = null;
    target.announcementLy = null;
    target.mSystemBarPlaceHolder = null;
  }
}
