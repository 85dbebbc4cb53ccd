/*
 * Fills a hot-list row holder with its ten views: counter, avatar, name, sex and age badge, VIP
 * level, collect icon, live container and icon, root layout and member label. bind runs one
 * find-then-cast step per field against the source view, and unbind nulls the same ten fields.
 * Fields and ids pair one to one with the @Bind annotations on the holder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

public class BabyHotListAdapter$ViewHolder$$ViewBinder<T extends BabyHotListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = (AvatarView) finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'");
    target.mVSexAge = (SexAndAgeView) finder.castView(view, R.id.v_sex_age, "field 'mVSexAge'");
    view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'mTvVipLevel'");
    target.mTvVipLevel = (VipLevelView) finder.castView(view, R.id.tv_vip_level, "field 'mTvVipLevel'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect'");
    target.mIvCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'mIvCollect'");
    view = finder.findRequiredView(source, R.id.rl_live, "field 'mRlLive'");
    target.mRlLive = (RelativeLayout) finder.castView(view, R.id.rl_live, "field 'mRlLive'");
    view = finder.findRequiredView(source, R.id.iv_live, "field 'mIvLive'");
    target.mIvLive = (ImageView) finder.castView(view, R.id.iv_live, "field 'mIvLive'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    // The id name and the field name differ here; the description string quotes the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.memberView, "field 'memberLabelView'");
    target.memberLabelView = (MemberLabelView) finder.castView(view, R.id.memberView, "field 'memberLabelView'");
  }

  @Override
  public void unbind(T target) {
    target.mTvNum = null;
    target.mIvHeadView = null;
    target.mTvName = null;
    target.mVSexAge = null;
    target.mTvVipLevel = null;
    target.mIvCollect = null;
    target.mRlLive = null;
    target.mIvLive = null;
    target.mLlRoot = null;
    target.memberLabelView = null;
  }
}
