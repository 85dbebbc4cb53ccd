/*
 * Connects the five view fields of a user-suggestion row holder to the views in its layout, and
 * later clears them. Each view is found by id and cast to its field's type, so v_sex_age must be a
 * SexAndAgeView. The select-icon field mIvSelect is bound to iv_dynamic_empty_select, so the field
 * name does not match the id. unbind sets every field to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.SexAndAgeView;

public class DynamicListEmptyAdapter$Holder$$ViewBinder<T extends DynamicListEmptyAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'");
    target.mVSexAge = finder.castView(view, R.id.v_sex_age, "field 'mVSexAge'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    // This icon is the tap target that the adapter uses to toggle whether the user is selected.
    view = finder.findRequiredView(source, R.id.iv_dynamic_empty_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_dynamic_empty_select, "field 'mIvSelect'");
  }

  @Override
  public void unbind(T target) {
    target.mAvatar = null;
    target.mTvNickName = null;
    target.mVSexAge = null;
    target.mTvPosition = null;
    target.mIvSelect = null;
  }
}
