/*
 * Connects the six view fields of the heart recommendation row holder to their layout ids and
 * clears them on unbind. bind uses findRequiredView, so any absent id throws, and castView
 * converts each view to its field type. Several field names differ from their ids, so the quoted
 * names in the error text follow the fields, not the ids.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HeartRecommendListAdapter$ViewHolder$$ViewBinder<T extends HeartRecommendListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.heart_head_iv, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.heart_head_iv, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.heart_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.heart_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.v_sex_age, "field 'sexAndAgeView'");
    target.sexAndAgeView = finder.castView(view, R.id.v_sex_age, "field 'sexAndAgeView'");
    view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'levelView'");
    target.levelView = finder.castView(view, R.id.tv_vip_level, "field 'levelView'");
    view = finder.findRequiredView(source, R.id.memberView, "field 'memberLabelView'");
    target.memberLabelView = finder.castView(view, R.id.memberView, "field 'memberLabelView'");
    // The status text field heartacheStutsTv comes from the emblem_status_tv id.
    view = finder.findRequiredView(source, R.id.emblem_status_tv, "field 'heartacheStutsTv'");
    target.heartacheStutsTv = finder.castView(view, R.id.emblem_status_tv, "field 'heartacheStutsTv'");
  }

  /**
   * Nulls all six fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.headIv = null;
    target.nameTv = null;
    target.sexAndAgeView = null;
    target.levelView = null;
    target.memberLabelView = null;
    target.heartacheStutsTv = null;
  }
}
