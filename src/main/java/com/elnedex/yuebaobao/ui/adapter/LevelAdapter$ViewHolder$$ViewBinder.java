/*
 * Binds the level row holder's name text and emblem image to their views by id, throwing if either
 * id is missing from the row layout, and sets both fields back to null on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class LevelAdapter$ViewHolder$$ViewBinder<T extends LevelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.level_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) finder.castView(view, R.id.level_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.level_iv, "field 'emblemIv'");
    target.emblemIv = (ImageView) finder.castView(view, R.id.level_iv, "field 'emblemIv'");
  }

  @Override
  public void unbind(T target) {
    target.nameTv = null;
    target.emblemIv = null;
  }
}
