/*
 * Fills GuideChatRoomPropPop's hand and tip images, content frame, footer and root view from the
 * source by id, and nulls all five on unbind.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class GuideChatRoomPropPop$$ViewBinder<T extends GuideChatRoomPropPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id fails the bind; castView gives the found view the field's ImageView or
    // FrameLayout type.
    view = finder.findRequiredView(source, R.id.hand, "field 'hand'");
    target.hand = finder.castView(view, R.id.hand, "field 'hand'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // Plain View fields take the found view directly, without a cast.
    target.footer = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.root = finder.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind(T target) {
    target.hand = null;
    target.tip = null;
    target.content = null;
    target.footer = null;
    target.root = null;
  }
}
