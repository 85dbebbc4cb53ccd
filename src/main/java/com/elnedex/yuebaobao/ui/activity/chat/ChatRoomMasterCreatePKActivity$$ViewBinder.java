/*
 * Connects the create-PK screen's layout views to the activity's fields and routes four clickable
 * views to its single onViewClicked handler. bind looks up each view by resource id through the
 * Finder, casts it to the field's type and stores it on the target. A missing required id fails at
 * that lookup, and the quoted text names the field or method that needed it. unbind clears only
 * the ten view fields; the click listeners set in bind stay on their views.
 */
package com.elnedex.yuebaobao.ui.activity.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomMasterCreatePKActivity$$ViewBinder<T extends ChatRoomMasterCreatePKActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is needed only long enough to cast it or
    // attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.avatarLeft, "field 'avatarLeft'");
    target.avatarLeft = finder.castView(view, R.id.avatarLeft, "field 'avatarLeft'");
    view = finder.findRequiredView(source, R.id.avatarRight, "field 'avatarRight'");
    target.avatarRight = finder.castView(view, R.id.avatarRight, "field 'avatarRight'");
    view = finder.findRequiredView(source, R.id.userNameLeft, "field 'userNameLeft'");
    target.userNameLeft = finder.castView(view, R.id.userNameLeft, "field 'userNameLeft'");
    view = finder.findRequiredView(source, R.id.userNameLeftHint, "field 'userNameLeftHint'");
    target.userNameLeftHint = finder.castView(view, R.id.userNameLeftHint, "field 'userNameLeftHint'");
    view = finder.findRequiredView(source, R.id.userNameRight, "field 'userNameRight'");
    target.userNameRight = finder.castView(view, R.id.userNameRight, "field 'userNameRight'");
    view = finder.findRequiredView(source, R.id.userNameRightHint, "field 'userNameRightHint'");
    target.userNameRightHint = finder.castView(view, R.id.userNameRightHint, "field 'userNameRightHint'");
    view = finder.findRequiredView(source, R.id.currentSelectTimeTv, "field 'currentSelectTimeTv'");
    target.currentSelectTimeTv = finder.castView(view, R.id.currentSelectTimeTv, "field 'currentSelectTimeTv'");
    view = finder.findRequiredView(source, R.id.emptyGroup, "field 'emptyGroup'");
    target.emptyGroup = finder.castView(view, R.id.emptyGroup, "field 'emptyGroup'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    // These four targets have no field; each gets its own DebouncingOnClickListener, which drops a
    // click arriving right after another, and all pass the clicked view on so the handler can
    // switch on its id.
    view = finder.findRequiredView(source, R.id.avatarLeftClick, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.avatarRightClick, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clickTimeView, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its references to the views after unbinding; the
    // listeners are not removed here.
    target.title = null;
    target.avatarLeft = null;
    target.avatarRight = null;
    target.userNameLeft = null;
    target.userNameLeftHint = null;
    target.userNameRight = null;
    target.userNameRightHint = null;
    target.currentSelectTimeTv = null;
    target.emptyGroup = null;
    target.recycler = null;
  }
}
