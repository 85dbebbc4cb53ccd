/*
 * A ButterKnife binder for the single view of a SkillGeneralScreenAdapter row. bind looks up
 * btn_screen_desc as a required view and stores it; unbind sets the field back to null.
 */
package com.elnedex.yuebaobao.ui.widget.pop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SkillGeneralScreenAdapter$ViewHolder$$ViewBinder<T extends SkillGeneralScreenAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_screen_desc, "field 'mBtnScreenDesc'");
    target.mBtnScreenDesc = finder.castView(view, R.id.btn_screen_desc, "field 'mBtnScreenDesc'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnScreenDesc = null;
  }
}
