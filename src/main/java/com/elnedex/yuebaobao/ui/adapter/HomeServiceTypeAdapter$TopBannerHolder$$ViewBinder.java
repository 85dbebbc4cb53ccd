/*
 * Finds the banner and button views by id under the source and stores them on a TopBannerHolder in
 * bind, then sets both fields back to null in unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeServiceTypeAdapter$TopBannerHolder$$ViewBinder<T extends HomeServiceTypeAdapter.TopBannerHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails at once if the id is absent, and castView converts the found view
        // to the field's declared type.
        target.mVBanner = finder.castView(finder.findRequiredView(source, R.id.v_banner, "field 'mVBanner'"), R.id.v_banner, "field 'mVBanner'");
        target.mRcvBtn = finder.castView(finder.findRequiredView(source, R.id.rcv_btn, "field 'mRcvBtn'"), R.id.rcv_btn, "field 'mRcvBtn'");
    }


    @Override
    public void unbind(T target) {
        target.mVBanner = null;
        target.mRcvBtn = null;
    }
}
