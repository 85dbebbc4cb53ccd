/*
 * ButterKnife binder for the gift panel: bind finds the required R.id.view_stub view in the source
 * and stores it in mViewStub, and unbind sets that field back to null.
 */
package com.elnedex.yuebaobao.nim.view;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MsgGiftView$$ViewBinder<T extends MsgGiftView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mViewStub = finder.castView(finder.findRequiredView(source, R.id.view_stub, "field 'mViewStub'"), R.id.view_stub, "field 'mViewStub'");
    }

    @Override
    public void unbind(T target) {
        target.mViewStub = null;
    }
}
