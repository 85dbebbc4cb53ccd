/*
 * Wires ChatRoomBackgroundSettingActivity's layout: six views are found by id, cast and stored,
 * and both the apply and edit views route clicks to target.onViewClicked, which tells them apart
 * by id; unbind clears the fields.
 */
package com.elnedex.yuebaobao.ui.activity.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class ChatRoomBackgroundSettingActivity$$ViewBinder<T extends ChatRoomBackgroundSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if any of these ids is missing from the layout.
    target.title = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.currentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.currentTv, "field 'currentTv'"), R.id.currentTv, "field 'currentTv'");
    target.sumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sumTv, "field 'sumTv'"), R.id.sumTv, "field 'sumTv'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recy, "field 'recyclerView'"), R.id.recy, "field 'recyclerView'");
    View view;
    // The view is fetched once and used both for the field and for its debounced click listener.
    view = (View) finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = (TextView) finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // editTv shares the same handler as btn, so onViewClicked must switch on the view id.
    view = (View) finder.findRequiredView(source, R.id.editTv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = (TextView) finder.castView(view, R.id.editTv, "field 'editTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners remain on the views.
    target.title = null;
    target.currentTv = null;
    target.sumTv = null;
    target.recyclerView = null;
    target.btn = null;
    target.editTv = null;
  }
}
