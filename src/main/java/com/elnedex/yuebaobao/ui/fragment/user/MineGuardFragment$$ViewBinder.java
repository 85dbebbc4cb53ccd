/*
 * Copies the six views the guard fragment needs from its inflated layout into the fragment's bound
 * fields, and clears them again. bind finds each id with findRequiredView, which in ButterKnife
 * throws when the id is absent; castView then casts the view to the field's type. The quoted
 * string names the field in that error. After unbind every field is null, so the fragment must not
 * use these views afterwards.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MineGuardFragment$$ViewBinder<T extends MineGuardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.mPtr = finder.castView((View) finder.findRequiredView(source, R.id.ptr, "field 'mPtr'"), R.id.ptr, "field 'mPtr'");
        target.mIvEmptyImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'"), R.id.iv_empty_image, "field 'mIvEmptyImage'");
        target.mTvEmptyText = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'"), R.id.tv_empty_text, "field 'mTvEmptyText'");
        target.mBtnNetworkRefresh = finder.castView((View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'"), R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        target.mLayoutNetworkError = finder.castView((View) finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'"), R.id.layout_network_error, "field 'mLayoutNetworkError'");
    }

    @Override
    public void unbind(T target) {
        // Called through ButterKnife.unbind in the fragment's onDestroyView; from then on mRv,
        // mPtr and the empty-state views are null.
        target.mRv = null;
        target.mPtr = null;
        target.mIvEmptyImage = null;
        target.mTvEmptyText = null;
        target.mBtnNetworkRefresh = null;
        target.mLayoutNetworkError = null;
    }
}
