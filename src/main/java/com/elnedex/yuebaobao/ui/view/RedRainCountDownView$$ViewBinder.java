/*
 * Binds the three views of a RedRainCountDownView by id into its fields and clears them again on
 * unbind. findRequiredView looks each id up within source, and castView casts the view to the
 * field's type. The string names the field in ButterKnife's error message. unbind nulls the same
 * three fields so the target no longer holds the views.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class RedRainCountDownView$$ViewBinder<T extends com.elnedex.yuebaobao.ui.view.RedRainCountDownView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.red_rain_describe, "field 'red_rain_describe'");
    target.red_rain_describe = finder.castView(view, R.id.red_rain_describe, "field 'red_rain_describe'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.iv = null;
    target.red_rain_describe = null;
  }
}
