/*
 * In bind, assigns the fragment's RecyclerView from the source view by id. In unbind, sets it back
 * to null so the fragment no longer holds the view.
 */
package com.elnedex.yuebaobao.nim.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MsgRedEnvelopePageFragment$$ViewBinder<T extends MsgRedEnvelopePageFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv,
                "field 'mRv'"), R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(final T target) {
        target.mRv = null;
    }
}
