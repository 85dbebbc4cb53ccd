/*
 * Connects ChatRoomBGMPop's six view fields to its layout and routes clicks on seven views to the
 * popup's single onViewClicked, which tells them apart by id. playIv and muteIv are both stored
 * and clickable. closeIv, dismissIv, lastIv, nextIv and listIv only get a listener. songTv,
 * singer, seekBar and cardView are only stored. unbind nulls the six fields but leaves the click
 * listeners attached to the views.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomBGMPop$$ViewBinder<T extends ChatRoomBGMPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.songTv, "field 'songTv'");
    target.songTv = finder.castView(view, R.id.songTv, "field 'songTv'");
    view = finder.findRequiredView(source, R.id.singer, "field 'singer'");
    target.singer = finder.castView(view, R.id.singer, "field 'singer'");
    view = finder.findRequiredView(source, R.id.playIv, "field 'playIv' and method 'onViewClicked'");
    target.playIv = finder.castView(view, R.id.playIv, "field 'playIv'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before the popup's own fast-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.muteIv, "field 'muteIv' and method 'onViewClicked'");
    target.muteIv = finder.castView(view, R.id.muteIv, "field 'muteIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    // This view is looked up only to attach the listener; no field holds it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.closeIv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dismissIv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lastIv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.nextIv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.listIv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The popup's dismiss listener calls this through ButterKnife.unbind.
    target.songTv = null;
    target.singer = null;
    target.playIv = null;
    target.muteIv = null;
    target.seekBar = null;
    target.cardView = null;
  }
}
