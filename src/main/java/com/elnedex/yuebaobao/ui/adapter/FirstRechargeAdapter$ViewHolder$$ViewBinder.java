/*
 * Assigns and releases the four views of a first-recharge prize row. bind finds each id in the
 * source, casts it and writes it into the adapter's inner holder; unbind nulls the same four
 * fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class FirstRechargeAdapter$ViewHolder$$ViewBinder<T extends FirstRechargeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public FirstRechargeAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Each lookup fails with the quoted field name if the layout lacks the id, so the
        // ButterKnife.bind call in the holder's constructor surfaces a missing view as soon as the
        // row is created.
        t.mIvGiftBg = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_gift_bg, "field 'mIvGiftBg'"), R.id.iv_gift_bg, "field 'mIvGiftBg'");
        t.mIvGift = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_gift, "field 'mIvGift'"), R.id.iv_gift, "field 'mIvGift'");
        t.mTvDescribe = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_describe, "field 'mTvDescribe'"), R.id.tv_describe, "field 'mTvDescribe'");
        t.mNumber = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.number, "field 'mNumber'"), R.id.number, "field 'mNumber'");
    }

    @Override
    public void unbind(T t) {
        t.mIvGiftBg = null;
        t.mIvGift = null;
        t.mTvDescribe = null;
        t.mNumber = null;
    }
}
