/*
 * Wires SelectFriendsActivity's view fields to its inflated layout through Butter Knife. bind
 * looks up each required view by id, casts it to the field's type and stores it on the target.
 * unbind clears the same seven fields, so the activity holds no views after teardown.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class SelectFriendsActivity$$ViewBinder<T extends SelectFriendsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, so every
        // id used here must exist in the layout the activity inflates.
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.mPtr = finder.castView((View) finder.findRequiredView(source, R.id.layout_refresh, "field 'mPtr'"), R.id.layout_refresh, "field 'mPtr'");
        target.mIvEmptyImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'"), R.id.iv_empty_image, "field 'mIvEmptyImage'");
        target.mTvEmptyText = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'"), R.id.tv_empty_text, "field 'mTvEmptyText'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh' and method 'onViewClicked'");
        target.mBtnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        // The debouncing listener forwards a tap to onViewClicked, so only the first of a quick
        // burst of taps reaches the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mLayoutNetworkError = finder.castView((View) finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'"), R.id.layout_network_error, "field 'mLayoutNetworkError'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields is what makes the activity's null checks skip view work once it has
        // been unbound.
        target.mTitle = null;
        target.mRv = null;
        target.mPtr = null;
        target.mIvEmptyImage = null;
        target.mTvEmptyText = null;
        target.mBtnNetworkRefresh = null;
        target.mLayoutNetworkError = null;
    }
}
