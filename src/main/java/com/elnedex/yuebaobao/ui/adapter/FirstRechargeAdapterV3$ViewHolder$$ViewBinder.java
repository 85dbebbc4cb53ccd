/*
 * Writes the four prize-row views into the V3 adapter's holder and clears them again. bind finds
 * each view by id in the source object, casts it to the field's type and stores it; unbind sets
 * all four fields to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class FirstRechargeAdapterV3$ViewHolder$$ViewBinder<T extends FirstRechargeAdapterV3.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id or a view of the wrong type makes the lookup fail with the quoted field
        // name. The holder's constructor triggers this when it calls ButterKnife.bind.
        target.mIvGiftBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift_bg, "field 'mIvGiftBg'"), R.id.iv_gift_bg, "field 'mIvGiftBg'");
        target.mIvGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'"), R.id.iv_gift, "field 'mIvGift'");
        target.mTvDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'"), R.id.tv_describe, "field 'mTvDescribe'");
        target.mNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.number, "field 'mNumber'"), R.id.number, "field 'mNumber'");
    }

    @Override
    public void unbind(T target) {
        target.mIvGiftBg = null;
        target.mIvGift = null;
        target.mTvDescribe = null;
        target.mNumber = null;
    }
}
