/*
 * Connects a RecommendHolder's rcv field to the RecyclerView with id R.id.rcv in the row's view,
 * and clears that field again on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class OtherFanceOrAttentionAdapter$RecommendHolder$$ViewBinder<T extends OtherFanceOrAttentionAdapter.RecommendHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing view, or a view of another type, makes this lookup fail, and the quoted field
        // name goes into that error.
        target.rcv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
    }

    @Override
    public void unbind(T target) {
        target.rcv = null;
    }
}
