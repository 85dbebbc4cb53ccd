/*
 * Binds three views of the emblem fragment: the grid plus the empty-state picture and text.
 * findRequiredView throws when an id is absent, and castView throws on a type mismatch; unbind
 * nulls all three fields.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ShowEmblemFragment$$ViewBinder<T extends com.elnedex.yuebaobao.ui.fragment.user.ShowEmblemFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ here (rcv, bg_iv, bg_tv), so both must be kept in step with the
    // layout.
    view = finder.findRequiredView(source, R.id.rcv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rcv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bg_iv, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.bg_iv, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.bg_tv, "field 'tvBg'");
    target.tvBg = finder.castView(view, R.id.bg_tv, "field 'tvBg'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.ivBg = null;
    target.tvBg = null;
  }
}
