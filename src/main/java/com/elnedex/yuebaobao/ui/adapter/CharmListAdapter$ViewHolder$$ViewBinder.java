/*
 * Looks up the type, time and amount views of a charm record row by id, casts them to TextView or
 * ImageTextView and stores them in the holder; unbind nulls the same three fields. A missing id or
 * a wrong view class fails at that field, and the error quotes the field name.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

public class CharmListAdapter$ViewHolder$$ViewBinder<T extends CharmListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvMoney = (ImageTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    }

    @Override
    public void unbind(T target) {
        target.mTvType = null;
        target.mTvTime = null;
        target.mTvMoney = null;
    }
}
