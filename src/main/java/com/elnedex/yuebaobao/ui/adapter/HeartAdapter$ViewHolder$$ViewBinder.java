/*
 * Binds each view field of the HeartAdapter row holder to the view with the matching id under the
 * source, and releases them again. bind looks up all eleven ids with findRequiredView, which
 * throws if an id is missing, and castView converts each view to its field's type. The quoted
 * field name only labels the error. unbind sets the same eleven fields back to null so the holder
 * no longer keeps the row's views.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HeartAdapter$ViewHolder$$ViewBinder<T extends HeartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Order does not matter here, because each lookup reuses the local view only until the next
   * assignment.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatarLeft, "field 'avatarLeft'");
    target.avatarLeft = finder.castView(view, R.id.avatarLeft, "field 'avatarLeft'");
    view = finder.findRequiredView(source, R.id.tv_left_name, "field 'tv_left_name'");
    target.tv_left_name = finder.castView(view, R.id.tv_left_name, "field 'tv_left_name'");
    view = finder.findRequiredView(source, R.id.sexage, "field 'sexage'");
    target.sexage = finder.castView(view, R.id.sexage, "field 'sexage'");
    view = finder.findRequiredView(source, R.id.vip_level, "field 'vip_level'");
    target.vip_level = finder.castView(view, R.id.vip_level, "field 'vip_level'");
    view = finder.findRequiredView(source, R.id.memberlableview, "field 'memberlableview'");
    target.memberlableview = finder.castView(view, R.id.memberlableview, "field 'memberlableview'");
    view = finder.findRequiredView(source, R.id.btn_add_heart, "field 'btn_add_heart'");
    target.btn_add_heart = finder.castView(view, R.id.btn_add_heart, "field 'btn_add_heart'");
    view = finder.findRequiredView(source, R.id.avatarRight, "field 'avatarRight'");
    target.avatarRight = finder.castView(view, R.id.avatarRight, "field 'avatarRight'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.iv_refuse_heart, "field 'mIvRefuseHeart'");
    target.mIvRefuseHeart = finder.castView(view, R.id.iv_refuse_heart, "field 'mIvRefuseHeart'");
    // mLine is declared as a plain View, so it is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'mLine'");
    target.mLine = view;
  }

  /**
   * Must clear exactly the fields bind set; a field added to bind but not here would keep its view
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.avatarLeft = null;
    target.tv_left_name = null;
    target.sexage = null;
    target.vip_level = null;
    target.memberlableview = null;
    target.btn_add_heart = null;
    target.avatarRight = null;
    target.mTvTime = null;
    target.mTvDes = null;
    target.mIvRefuseHeart = null;
    target.mLine = null;
  }
}
