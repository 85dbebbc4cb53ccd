/*
 * Binds the five view fields of ChatRoomThumbViewNew from the inflated thumbnail layout and sends
 * clicks on the close icon and the drag layout to its onViewClicked. unbind nulls the same five
 * fields.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomThumbViewNew$$ViewBinder<T extends com.elnedex.yuebaobao.ui.view.ChatRoomThumbViewNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from source. The view
    // found here is stored as mIvClose and also gets the click listener.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRoomCover = finder.castView(finder.findRequiredView(source, R.id.iv_room_cover, "field 'mIvRoomCover'"), R.id.iv_room_cover, "field 'mIvRoomCover'");
    view = finder.findRequiredView(source, R.id.layout_thumb_drag, "field 'mLayoutThumbName' and method 'onViewClicked'");
    target.mLayoutThumbName = finder.castView(view, R.id.layout_thumb_drag, "field 'mLayoutThumbName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVRing = finder.findRequiredView(source, R.id.v_ring, "field 'mVRing'");
    target.mRlRoot = finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'"), R.id.rl_root, "field 'mRlRoot'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the views be collected. Any later use of these fields on
    // target sees null.
    target.mIvClose = null;
    target.mIvRoomCover = null;
    target.mLayoutThumbName = null;
    target.mVRing = null;
    target.mRlRoot = null;
  }
}
