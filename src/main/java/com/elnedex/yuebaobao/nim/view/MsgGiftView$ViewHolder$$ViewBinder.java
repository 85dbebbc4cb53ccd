/*
 * ButterKnife binder for the gift panel's view holder. bind looks up the tab list, the pager and
 * the loading spinner by id in the inflated stub, treats each one as required, and assigns it to
 * its field. unbind sets all three fields to null, so the holder no longer references those views.
 */
package com.elnedex.yuebaobao.nim.view;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MsgGiftView$ViewHolder$$ViewBinder<T extends MsgGiftView.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRcvGiftType = finder.castView(finder.findRequiredView(source, R.id.rcv_gift_type, "field 'mRcvGiftType'"), R.id.rcv_gift_type, "field 'mRcvGiftType'");
        target.mVp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'mVp'"), R.id.vp, "field 'mVp'");
        target.mVLoading = finder.castView(finder.findRequiredView(source, R.id.v_loading, "field 'mVLoading'"), R.id.v_loading, "field 'mVLoading'");
    }

    @Override
    public void unbind(T target) {
        target.mRcvGiftType = null;
        target.mVp = null;
        target.mVLoading = null;
    }
}
