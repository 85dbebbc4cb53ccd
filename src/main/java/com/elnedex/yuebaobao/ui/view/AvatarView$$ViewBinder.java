/*
 * Connects AvatarView's avatar and border fields to the views with matching ids and nulls them on
 * unbind. Each lookup is required and is cast to the field's type, so a missing id fails during
 * bind.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class AvatarView$$ViewBinder<T extends AvatarView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.lottie_border, "field 'border'");
    target.border = finder.castView(view, R.id.lottie_border, "field 'border'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.border = null;
  }
}
