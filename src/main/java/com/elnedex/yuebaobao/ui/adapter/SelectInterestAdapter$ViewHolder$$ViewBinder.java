/*
 * Binds a SelectInterestAdapter.ViewHolder. bind requires tv_profession in the row and casts it
 * into mTvProfession, and unbind nulls it. The holder's constructor triggers this through
 * ButterKnife.bind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SelectInterestAdapter$ViewHolder$$ViewBinder<T extends SelectInterestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvProfession = finder.castView((View) finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'"), R.id.tv_profession, "field 'mTvProfession'");
    }

    @Override
    public void unbind(T target) {
        target.mTvProfession = null;
    }
}
