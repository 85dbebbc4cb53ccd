/*
 * Fills the ten view fields of a hot-list row holder from a layout and clears them again. bind
 * looks up each id in the source with findRequiredView, casts the result to the field's class and
 * writes it into the holder. unbind nulls the same ten fields so the holder no longer refers to
 * the views. The holder type named in the bound is a plain class rather than a RecyclerView
 * holder, so the source is whatever the finder is asked to search.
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

public class CharHotAdapter$ViewHolder$$ViewBinder<T extends CharHotAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // If any id is missing or its view is not of the field's class, binding stops at that
        // field, and the fields after it stay unset.
        target.mTvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
        target.mIvHeadView = (AvatarView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'"), R.id.iv_head_view, "field 'mIvHeadView'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mVSexAge = (SexAndAgeView) finder.castView((View) finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'"), R.id.v_sex_age, "field 'mVSexAge'");
        target.mTvVipLevel = (VipLevelView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_level, "field 'mTvVipLevel'"), R.id.tv_vip_level, "field 'mTvVipLevel'");
        target.mIvCollect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect'"), R.id.iv_collect, "field 'mIvCollect'");
        target.mRlLive = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_live, "field 'mRlLive'"), R.id.rl_live, "field 'mRlLive'");
        target.mIvLive = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_live, "field 'mIvLive'"), R.id.iv_live, "field 'mIvLive'");
        target.mLlRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
        // This is the one field whose id name differs from the field name; the id must match the
        // layout, while the quoted text only names the field.
        target.memberLabelView = (MemberLabelView) finder.castView((View) finder.findRequiredView(source, R.id.memberView, "field 'memberLabelView'"), R.id.memberView, "field 'memberLabelView'");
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
