/*
 * Binds the six views of one sign-in day cell into a SignHolder by id, and nulls each of them on
 * unbind. Each lookup goes through findRequiredView and then castView, so a missing id or a view
 * of the wrong type stops binding with that field's description.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class GoldTaskSignAdapter$SignHolder$$ViewBinder<T extends GoldTaskSignAdapter.SignHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'");
    target.mTvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
    target.mIvGift = finder.castView(view, R.id.iv_gift, "field 'mIvGift'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
    target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.iv_tomorrow_gift, "field 'mIvTomorrowGift'");
    target.mIvTomorrowGift = finder.castView(view, R.id.iv_tomorrow_gift, "field 'mIvTomorrowGift'");
  }

  @Override
  public void unbind(T target) {
    target.mIvCover = null;
    target.mTvGiftName = null;
    target.mIvGift = null;
    target.mTvDay = null;
    target.mTvNum = null;
    target.mIvTomorrowGift = null;
  }
}
