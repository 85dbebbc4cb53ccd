/*
 * ButterKnife binder for the backpack page fragment: bind finds the required R.id.rv view in the
 * source and stores it in mRv, and unbind sets that field back to null.
 */
package com.elnedex.yuebaobao.nim.view;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MsgBackpackPageFragment$$ViewBinder<T extends MsgBackpackPageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
    }
}
