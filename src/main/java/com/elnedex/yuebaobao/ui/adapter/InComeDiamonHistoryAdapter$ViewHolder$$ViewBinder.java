/*
 * Binds the type, time and money views found by id under the source onto an
 * InComeDiamonHistoryAdapter.ViewHolder, and nulls all three fields in unbind. The money view is
 * cast to the holder's ImageTextView field, so tv_money in the row layout must be of that type or
 * bind fails.
 */
package com.elnedex.yuebaobao.ui.adapter;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class InComeDiamonHistoryAdapter$ViewHolder$$ViewBinder<T extends InComeDiamonHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
        target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'"), R.id.tv_money, "field 'mTvMoney'");
    }


    @Override
    public void unbind(T target) {
        target.mTvType = null;
        target.mTvTime = null;
        target.mTvMoney = null;
    }
}
