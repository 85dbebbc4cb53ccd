/*
 * Assigns the type, time and money text views found by id under the source to an
 * InComeHistoryAdapter.ViewHolder during bind, and clears the three fields during unbind. A
 * missing id makes bind fail at once instead of leaving a field null, so the row layout must carry
 * all three.
 */
package com.elnedex.yuebaobao.ui.adapter;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class InComeHistoryAdapter$ViewHolder$$ViewBinder<T extends InComeHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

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
