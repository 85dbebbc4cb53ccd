/*
 * Binds the title bar of HelperChatActivity to its mLayoutTitle field on bind and clears that
 * field on unbind; findRequiredView makes bind fail when the layout has no R.id.layout_title view.
 */
package com.elnedex.yuebaobao.ui.activity.msg;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class HelperChatActivity$$ViewBinder<T extends HelperChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
  }

  @Override public void unbind(T target) {
    target.mLayoutTitle = null;
  }
}
