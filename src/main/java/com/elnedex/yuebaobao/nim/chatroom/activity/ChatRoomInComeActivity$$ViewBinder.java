/*
 * Connects the six annotated view fields of ChatRoomInComeActivity to views found by id in the
 * given source, and clears them again on unbind. Each field is looked up, then cast to its
 * declared type. The quoted field text is the description ButterKnife puts in its error if a
 * lookup or cast fails.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChatRoomInComeActivity$$ViewBinder<T extends ChatRoomInComeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the source has no view with this
    // id, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_back_new, "field 'mIvBackNew'");
    target.mIvBackNew = finder.castView(view, R.id.iv_back_new, "field 'mIvBackNew'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.v_system_holder, "field 'systemBarPlaceHolder'");
    target.systemBarPlaceHolder = finder.castView(view, R.id.v_system_holder, "field 'systemBarPlaceHolder'");
    view = finder.findRequiredView(source, R.id.iv_top_rank_back, "field 'mIvTopBackgroud'");
    target.mIvTopBackgroud = finder.castView(view, R.id.iv_top_rank_back, "field 'mIvTopBackgroud'");
  }

  /**
   * Nulls every field set in bind, so the activity no longer holds references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mIvBackNew = null;
    target.mTvTitle = null;
    target.mIvClose = null;
    target.mPager = null;
    target.systemBarPlaceHolder = null;
    target.mIvTopBackgroud = null;
  }
}
