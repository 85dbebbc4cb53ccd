/*
 * Fills the eleven view fields of an unopened red-packet row holder from its inflated layout, and
 * clears them again. bind resolves each id through the finder and casts it to the field's type,
 * and unbind resets the same fields to null. Compared with the opened binder it adds iv_icon_open
 * and has no lin_status, tv_money, tv_zuan or tv_tip lookups.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.RoundAngleFrameLayout;
import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;

public class RedpacketAdapter$unOpenedViewHolder$$ViewBinder<T extends RedpacketAdapter.unOpenedViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mTvNick = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'"), R.id.tv_nick, "field 'mTvNick'");
        target.mTvCompete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_compete, "field 'mTvCompete'"), R.id.tv_compete, "field 'mTvCompete'");
        // iv_icon_open must exist in item_diamond_redpacket as a CircleImageView. A missing id or
        // another view type stops the holder from being built.
        target.mIvIconOpen = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_open, "field 'mIvIconOpen'"), R.id.iv_icon_open, "field 'mIvIconOpen'");
        target.mTvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        target.mRlRoot = (RatioRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'"), R.id.rl_root, "field 'mRlRoot'");
        target.mFlRoot = (RoundAngleFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_root, "field 'mFlRoot'"), R.id.fl_root, "field 'mFlRoot'");
        target.mTvDescSmall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc_small, "field 'mTvDescSmall'"), R.id.tv_desc_small, "field 'mTvDescSmall'");
        target.mLlSeeDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_see_detial, "field 'mLlSeeDetail'"), R.id.ll_see_detial, "field 'mLlSeeDetail'");
        target.mTvSeeDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_detail, "field 'mTvSeeDetail'"), R.id.tv_see_detail, "field 'mTvSeeDetail'");
        target.mIvNext = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_next, "field 'mIvNext'"), R.id.iv_next, "field 'mIvNext'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same eleven fields that bind set, so the holder stops referencing the row's
        // views.
        target.mIvIcon = null;
        target.mTvNick = null;
        target.mTvCompete = null;
        target.mIvIconOpen = null;
        target.mTvDesc = null;
        target.mRlRoot = null;
        target.mFlRoot = null;
        target.mTvDescSmall = null;
        target.mLlSeeDetail = null;
        target.mTvSeeDetail = null;
        target.mIvNext = null;
    }
}
