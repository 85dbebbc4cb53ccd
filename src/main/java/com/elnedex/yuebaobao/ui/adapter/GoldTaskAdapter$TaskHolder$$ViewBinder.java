/*
 * Looks up five required views by id in the source view and casts each one into the matching field
 * of a task row holder. Unbind clears those fields again. Binding happens once per holder, in the
 * holder's constructor, and each lookup is paired with its field description.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import cn.ciciyy.cc.R;

public class GoldTaskAdapter$TaskHolder$$ViewBinder<T extends GoldTaskAdapter.TaskHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the id is absent, so a layout
        // lacking any of these ids fails as soon as a holder is created, not later at bind time.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.itv_reward_count, "field 'mItvRewardCount'");
        target.mItvRewardCount = finder.castView(view, R.id.itv_reward_count, "field 'mItvRewardCount'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
        view = finder.findRequiredView(source, R.id.btn_action, "field 'mBtnAction'");
        target.mBtnAction = finder.castView(view, R.id.btn_action, "field 'mBtnAction'");
    }

    @Override 
    public void unbind(T target) {
        // Nulling every field drops the holder's references to its views; the fields stay unusable
        // until bind runs again.
        target.mTvTitle = null;
        target.mItvRewardCount = null;
        target.mIvIcon = null;
        target.mTvDesc = null;
        target.mBtnAction = null;
    }
}
