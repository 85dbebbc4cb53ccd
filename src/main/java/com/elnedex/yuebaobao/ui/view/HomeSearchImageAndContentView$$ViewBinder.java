/*
 * ButterKnife binder for HomeSearchImageAndContentView. bind finds five required children by id
 * (head image, its rounded frame, title, description and dot) and casts each into the target's
 * field, and unbind nulls them. A missing id or a view of an unexpected type makes bind throw, and
 * the message names the field.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeSearchImageAndContentView$$ViewBinder<T extends HomeSearchImageAndContentView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair is a lookup followed by a cast, and the cast checks the view against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = finder.findRequiredView(source, R.id.rl_head_view, "field 'mRlHeadView'");
    target.mRlHeadView = finder.castView(view, R.id.rl_head_view, "field 'mRlHeadView'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
    view = finder.findRequiredView(source, R.id.iv_dot, "field 'mIvDot'");
    target.mIvDot = finder.castView(view, R.id.iv_dot, "field 'mIvDot'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the target holds no child views, so its setImageView would meet null fields if
    // called again.
    target.mIvHeadView = null;
    target.mRlHeadView = null;
    target.mTvTitleName = null;
    target.mTvDescribe = null;
    target.mIvDot = null;
  }
}
