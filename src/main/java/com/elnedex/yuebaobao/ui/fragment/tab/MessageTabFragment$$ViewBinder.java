/*
 * Binds the message tab fragment's layout views to its fields and wires three of them to one click
 * handler. bind looks up each view by resource id in source, casts it to the field's type and
 * stores it on target. It attaches a debounced listener to the push-setting close icon, the
 * bind-phone arrow and the bind-phone text. unbind later clears every field that bind set, so bind
 * must run before the fields are read and unbind after the view hierarchy is gone.
 */
package com.elnedex.yuebaobao.ui.fragment.tab;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.google.android.material.appbar.AppBarLayout;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;

/**
 * The type parameter lets the same binder serve MessageTabFragment or any subclass, since it only
 * touches fields and the onClick method declared on that type.
 */
public class MessageTabFragment$$ViewBinder<T extends MessageTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails fast with an exception naming the field from the description string
    // when source has no view with this id, so a layout missing any of these ids cannot be bound
    // at all.
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    // castView checks the found view against the field's type and reports the same description if,
    // for example, R.id.lv is not a RecyclerView.
    target.mLv = (RecyclerView) finder.castView(view, R.id.lv, "field 'mLv'");
    view = (View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    target.mIvEmptyImage = (ImageView) finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
    target.mTvEmptyText = (TextView) finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
    view = (View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    target.mBtnNetworkRefresh = (Button) finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    view = (View) finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
    target.mLayoutNetworkError = (RelativeLayout) finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
    view = (View) finder.findRequiredView(source, R.id.rcv_top, "field 'mRcvTop'");
    target.mRcvTop = (RecyclerView) finder.castView(view, R.id.rcv_top, "field 'mRcvTop'");
    view = (View) finder.findRequiredView(source, R.id.v_push_setting_bg, "field 'vPushSettingBg'");
    // The field is a plain View, so the found view is stored without a castView check.
    target.vPushSettingBg = view;
    // The description mentions both the field and onClick, so a missing view is reported as
    // breaking both bindings.
    view = (View) finder.findRequiredView(source, R.id.iv_push_setting_close, "field 'ivPushSettingClose' and method 'onClick'");
    target.ivPushSettingClose = (ImageView) finder.castView(view, R.id.iv_push_setting_close, "field 'ivPushSettingClose'");
    // ButterKnife's debouncing listener shares one enabled flag across all its instances, so after
    // one tap is handled, a second tap on this or another debounced view is dropped until the main
    // thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views route to the same target.onClick, which must tell them apart
        // by the passed view, for example by its id.
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_bind_tip_1, "field 'tvBindTip1'");
    target.tvBindTip1 = (TextView) finder.castView(view, R.id.tv_bind_tip_1, "field 'tvBindTip1'");
    view = (View) finder.findRequiredView(source, R.id.tv_bind_tip_2, "field 'tvBindTip2'");
    target.tvBindTip2 = (TextView) finder.castView(view, R.id.tv_bind_tip_2, "field 'tvBindTip2'");
    view = (View) finder.findRequiredView(source, R.id.iv_bind_phone_next, "field 'ivBindPhoneNext' and method 'onClick'");
    target.ivBindPhoneNext = (ImageView) finder.castView(view, R.id.iv_bind_phone_next, "field 'ivBindPhoneNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onClick'");
    target.tvBindPhone = (TextView) finder.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cl_push_tip, "field 'clPushTip'");
    target.clPushTip = (ConstraintLayout) finder.castView(view, R.id.cl_push_tip, "field 'clPushTip'");
    view = (View) finder.findRequiredView(source, R.id.layout_chat, "field 'mLayoutChat'");
    target.mLayoutChat = (ConstraintLayout) finder.castView(view, R.id.layout_chat, "field 'mLayoutChat'");
    view = (View) finder.findRequiredView(source, R.id.iv_head_1, "field 'head1'");
    target.head1 = (ImageView) finder.castView(view, R.id.iv_head_1, "field 'head1'");
    view = (View) finder.findRequiredView(source, R.id.iv_head_2, "field 'head2'");
    target.head2 = (ImageView) finder.castView(view, R.id.iv_head_2, "field 'head2'");
    view = (View) finder.findRequiredView(source, R.id.iv_head_3, "field 'head3'");
    target.head3 = (ImageView) finder.castView(view, R.id.iv_head_3, "field 'head3'");
    view = (View) finder.findRequiredView(source, R.id.iv_msg_contact, "field 'mIvMsgContact'");
    target.mIvMsgContact = (ImageView) finder.castView(view, R.id.iv_msg_contact, "field 'mIvMsgContact'");
    // The system bar placeholder must be of the project's SystemBarPlaceHolder type, otherwise
    // castView rejects it.
    view = (View) finder.findRequiredView(source, R.id.systembar, "field 'mSystemBarPlaceHolder'");
    target.mSystemBarPlaceHolder = (SystemBarPlaceHolder) finder.castView(view, R.id.systembar, "field 'mSystemBarPlaceHolder'");
    view = (View) finder.findRequiredView(source, R.id.barLayout, "field 'mAppBarLayout'");
    target.mAppBarLayout = (AppBarLayout) finder.castView(view, R.id.barLayout, "field 'mAppBarLayout'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here so the fragment does not keep the old view hierarchy
    // alive; the click listeners stay attached to those views.
    target.mLv = null;
    target.mIvEmptyImage = null;
    target.mTvEmptyText = null;
    target.mBtnNetworkRefresh = null;
    target.mLayoutNetworkError = null;
    target.mRcvTop = null;
    target.vPushSettingBg = null;
    target.ivPushSettingClose = null;
    target.tvBindTip1 = null;
    target.tvBindTip2 = null;
    target.ivBindPhoneNext = null;
    target.tvBindPhone = null;
    target.clPushTip = null;
    target.mLayoutChat = null;
    target.head1 = null;
    target.head2 = null;
    target.head3 = null;
    target.mIvMsgContact = null;
    target.mSystemBarPlaceHolder = null;
    target.mAppBarLayout = null;
  }
}
