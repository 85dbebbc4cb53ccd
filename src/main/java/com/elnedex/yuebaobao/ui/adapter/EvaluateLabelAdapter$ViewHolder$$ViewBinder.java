/*
 * Fills and clears the single profession text field of the label holder. bind finds the view by id
 * and casts it to TextView, failing with the quoted field name if it is absent; unbind sets the
 * field back to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class EvaluateLabelAdapter$ViewHolder$$ViewBinder<T extends EvaluateLabelAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    public EvaluateLabelAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        t.mTvProfession = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_profession, "field 'mTvProfession'"), R.id.tv_profession, "field 'mTvProfession'");
    }

    @Override
    public void unbind(T t) {
        t.mTvProfession = null;
    }
}
