/*
 * Row holder for the hot list whose package-private view fields carry the ids that the matching
 * binder reads. Package access lets that binder, which sits in the same package, assign the fields
 * directly.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

class BabyHotListAdapter$ViewHolder {
  @Bind(R.id.tv_num)
  TextView mTvNum;
  @Bind(R.id.iv_head_view)
  AvatarView mIvHeadView;
  @Bind(R.id.tv_name)
  TextView mTvName;
  @Bind(R.id.v_sex_age)
  SexAndAgeView mVSexAge;
  @Bind(R.id.tv_vip_level)
  VipLevelView mTvVipLevel;
  @Bind(R.id.iv_collect)
  ImageView mIvCollect;

  @Bind(R.id.rl_live)
  RelativeLayout mRlLive;

  @Bind(R.id.iv_live)
  ImageView mIvLive;

  @Bind(R.id.ll_root)
  LinearLayout mLlRoot;
  /**
   * Unlike the other fields, this name has no m prefix; the binder's description string uses it as
   * it stands.
   */
  @Bind(R.id.memberView)
  MemberLabelView memberLabelView;

}
