/*
 * ButterKnife binder for MsgMediaView: bind looks up the view_stub id in the source view and
 * stores it as mViewStub, failing if it is absent or not a ViewStub; unbind clears that reference.
 */
package com.elnedex.yuebaobao.nim.view;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MsgMediaView$$ViewBinder<T extends com.elnedex.yuebaobao.nim.view.MsgMediaView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mViewStub = (ViewStub) finder.castView((View) finder.findRequiredView(source, R.id.view_stub, "field 'mViewStub'"), R.id.view_stub, "field 'mViewStub'");
    }

    @Override
    public void unbind(T target) {
        target.mViewStub = null;
    }
}
