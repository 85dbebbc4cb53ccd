/*
 * Binds SystemNoticeActivity's title bar and list fields to the views with the same ids, failing
 * with the field name if either view is missing; unbind sets both fields back to null.
 */
package com.elnedex.yuebaobao.ui.activity.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class SystemNoticeActivity$$ViewBinder<T extends SystemNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLayoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
    target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.mLayoutTitle = null;
    target.mRv = null;
  }
}
