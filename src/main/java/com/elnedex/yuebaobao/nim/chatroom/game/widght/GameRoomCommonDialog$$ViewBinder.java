/*
 * Wires a GameRoomCommonDialog to its inflated layout: bind looks up the root, close and
 * controllerLay views by id, casts each to its field type and stores it, and routes clicks on
 * close to onViewClicked; unbind clears the same three fields.
 */
package com.elnedex.yuebaobao.nim.chatroom.game.widght;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class GameRoomCommonDialog$$ViewBinder<T extends GameRoomCommonDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // Clicks pass through a debouncing listener before onViewClicked runs, and onViewClicked
    // dismisses the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.controllerLay, "field 'controllerLay'");
    target.controllerLay = finder.castView(view, R.id.controllerLay, "field 'controllerLay'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.close = null;
    target.controllerLay = null;
  }
}
