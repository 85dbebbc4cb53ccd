/*
 * Binds the backpack screen's thirteen views to the activity's fields and releases them on unbind.
 * Each view is found by ID in the source and cast to the type of its field. Unlike the main screen
 * binder, it attaches no click listeners, so the activity sets its own handlers, such as the
 * network retry button's, after binding. The activity reads these fields from initView onward.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MineBackpackActivityV2$$ViewBinder<T extends MineBackpackActivityV2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.mIvEmptyImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'"), R.id.iv_empty_image, "field 'mIvEmptyImage'");
        target.mTvEmptyText = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'"), R.id.tv_empty_text, "field 'mTvEmptyText'");
        target.mBtnNetworkRefresh = finder.castView((View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'"), R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        target.mLayoutNetworkError = finder.castView((View) finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'"), R.id.layout_network_error, "field 'mLayoutNetworkError'");
        target.mRecommendRv = finder.castView((View) finder.findRequiredView(source, R.id.recommendRv, "field 'mRecommendRv'"), R.id.recommendRv, "field 'mRecommendRv'");
        target.mImageSingle = finder.castView((View) finder.findRequiredView(source, R.id.imageSingle, "field 'mImageSingle'"), R.id.imageSingle, "field 'mImageSingle'");
        target.mIvSingle = finder.castView((View) finder.findRequiredView(source, R.id.ivSingle, "field 'mIvSingle'"), R.id.ivSingle, "field 'mIvSingle'");
        target.mRecommendSingle = finder.castView((View) finder.findRequiredView(source, R.id.recommendSingle, "field 'mRecommendSingle'"), R.id.recommendSingle, "field 'mRecommendSingle'");
        target.mOtherLin = finder.castView((View) finder.findRequiredView(source, R.id.otherLin, "field 'mOtherLin'"), R.id.otherLin, "field 'mOtherLin'");
        target.mEmpty = finder.castView((View) finder.findRequiredView(source, R.id.empty, "field 'mEmpty'"), R.id.empty, "field 'mEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.mIvEmptyImage = null;
        target.mTvEmptyText = null;
        target.mBtnNetworkRefresh = null;
        target.mLayoutNetworkError = null;
        target.mRecommendRv = null;
        target.mImageSingle = null;
        target.mIvSingle = null;
        target.mRecommendSingle = null;
        target.mOtherLin = null;
        target.mEmpty = null;
    }
}
