/*
 * Butter Knife binder for WithdrawAgreementActivity: bind finds the title bar and the list by id
 * and stores them on the target's package-private fields, failing with the quoted field
 * description if either is missing. unbind sets both back to null.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

// Generated code from Butter Knife. Do not modify!
public class WithdrawAgreementActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.user.WithdrawAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.recyclerView = null;
  }
}
