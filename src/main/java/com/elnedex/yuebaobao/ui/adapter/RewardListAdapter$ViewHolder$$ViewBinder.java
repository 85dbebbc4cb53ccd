/*
 * Binds a RewardListAdapter.ViewHolder to its inflated cell. bind looks up iv_gift_bg, iv_gift,
 * tv_describe and number, each one required, and casts them into the four fields. unbind sets all
 * four back to null. The holder's constructor reaches this binder through ButterKnife.bind, so the
 * fields are set before onBindViewHolder uses them.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class RewardListAdapter$ViewHolder$$ViewBinder<T extends RewardListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvGiftBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_gift_bg, "field 'mIvGiftBg'"), R.id.iv_gift_bg, "field 'mIvGiftBg'");
        target.mIvGift = finder.castView((View) finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'"), R.id.iv_gift, "field 'mIvGift'");
        target.mTvDescribe = finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'"), R.id.tv_describe, "field 'mTvDescribe'");
        target.mNumber = finder.castView((View) finder.findRequiredView(source, R.id.number, "field 'mNumber'"), R.id.number, "field 'mNumber'");
    }

    @Override
    public void unbind(T target) {
        target.mIvGiftBg = null;
        target.mIvGift = null;
        target.mTvDescribe = null;
        target.mNumber = null;
    }
}
