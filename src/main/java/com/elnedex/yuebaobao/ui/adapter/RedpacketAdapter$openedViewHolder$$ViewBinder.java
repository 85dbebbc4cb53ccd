/*
 * Fills the fourteen view fields of an opened red-packet row holder from its inflated layout, and
 * clears them again. bind looks up each id in source through the finder and stores the cast view
 * on target, and unbind sets the same fields back to null. The holder's constructor starts bind
 * through ButterKnife.bind, so item_diamond_redpacket_opened must contain every id used here or
 * building the holder fails.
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

/**
 * The type bound ties the binder to openedViewHolder or a subclass, because it writes that
 * holder's package-private fields directly.
 */
public class RedpacketAdapter$openedViewHolder$$ViewBinder<T extends RedpacketAdapter.openedViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the quoted field if the id is absent.
        // castView then checks the view against the field's type, so an iv_icon that is not a
        // CircleImageView also fails at bind time.
        target.mIvIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mTvNick = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'"), R.id.tv_nick, "field 'mTvNick'");
        target.mTvCompete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_compete, "field 'mTvCompete'"), R.id.tv_compete, "field 'mTvCompete'");
        target.mLinStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_status, "field 'mLinStatus'"), R.id.lin_status, "field 'mLinStatus'");
        target.mTvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        target.mRlRoot = (RatioRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'"), R.id.rl_root, "field 'mRlRoot'");
        target.mFlRoot = (RoundAngleFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_root, "field 'mFlRoot'"), R.id.fl_root, "field 'mFlRoot'");
        target.mTvDescSmall = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc_small, "field 'mTvDescSmall'"), R.id.tv_desc_small, "field 'mTvDescSmall'");
        target.mTvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
        target.mTvZuan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zuan, "field 'mTvZuan'"), R.id.tv_zuan, "field 'mTvZuan'");
        target.mTvTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'"), R.id.tv_tip, "field 'mTvTip'");
        // The id keeps its spelling ll_see_detial, which must match both the layout and the
        // holder's @Bind annotation.
        target.mLlSeeDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_see_detial, "field 'mLlSeeDetail'"), R.id.ll_see_detial, "field 'mLlSeeDetail'");
        target.mTvSeeDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_detail, "field 'mTvSeeDetail'"), R.id.tv_see_detail, "field 'mTvSeeDetail'");
        target.mIvNext = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_next, "field 'mIvNext'"), R.id.iv_next, "field 'mIvNext'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views. Any use of a field
        // after unbind, before another bind, sees null.
        target.mIvIcon = null;
        target.mTvNick = null;
        target.mTvCompete = null;
        target.mLinStatus = null;
        target.mTvDesc = null;
        target.mRlRoot = null;
        target.mFlRoot = null;
        target.mTvDescSmall = null;
        target.mTvMoney = null;
        target.mTvZuan = null;
        target.mTvTip = null;
        target.mLlSeeDetail = null;
        target.mTvSeeDetail = null;
        target.mIvNext = null;
    }
}
