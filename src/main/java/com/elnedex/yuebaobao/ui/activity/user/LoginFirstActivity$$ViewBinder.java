/*
 * Wires LoginFirstActivity's views for ButterKnife: seven required views are looked up, six of
 * them are cast into the activity's fields, and four get click listeners. Every listener calls the
 * activity's single onClick(View), which switches on the view id. Each is a
 * DebouncingOnClickListener, so quick repeated clicks after the first are dropped. A missing id
 * makes findRequiredView fail with the quoted field or method description.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class LoginFirstActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.user.LoginFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_other_login, "field 'mLayoutOtherLogin'");
    target.mLayoutOtherLogin = finder.castView(view, R.id.layout_other_login, "field 'mLayoutOtherLogin'");
    // The description names both the field and the method because this view is stored and also
    // routed to onClick.
    view = finder.findRequiredView(source, R.id.tv_helper, "field 'mTvHelper' and method 'onClick'");
    target.mTvHelper = finder.castView(view, R.id.tv_helper, "field 'mTvHelper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.systemBar, "field 'systemBar'");
    target.systemBar = finder.castView(view, R.id.systemBar, "field 'systemBar'");
    view = finder.findRequiredView(source, R.id.cb_protocol, "field 'mCbProtocol'");
    target.mCbProtocol = finder.castView(view, R.id.cb_protocol, "field 'mCbProtocol'");
    view = finder.findRequiredView(source, R.id.btn_login_phone, "field 'mBtnLoginPhone' and method 'onClick'");
    target.mBtnLoginPhone = finder.castView(view, R.id.btn_login_phone, "field 'mBtnLoginPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id_login, "field 'mIdLogin' and method 'onClick'");
    target.mIdLogin = finder.castView(view, R.id.tv_id_login, "field 'mIdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement link is looked up only for its click handler; no field holds it.
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the six field references set in bind, so the activity no longer holds those views.
    target.mLayoutOtherLogin = null;
    target.mTvHelper = null;
    target.systemBar = null;
    target.mCbProtocol = null;
    target.mBtnLoginPhone = null;
    target.mIdLogin = null;
  }
}
