/*
 * Binds a SelectProfessionAdapter.ViewHolder. bind requires tv_profession and iv_profession_select
 * in the row and casts them into the text and image fields. unbind nulls both. The holder's
 * constructor triggers this through ButterKnife.bind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SelectProfessionAdapter$ViewHolder$$ViewBinder<T extends SelectProfessionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvProfession = finder.castView((View) finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'"), R.id.tv_profession, "field 'mTvProfession'");
        target.mIvProfessionSelect = finder.castView((View) finder.findRequiredView(source, R.id.iv_profession_select, "field 'mIvProfessionSelect'"), R.id.iv_profession_select, "field 'mIvProfessionSelect'");
    }

    @Override
    public void unbind(T target) {
        target.mTvProfession = null;
        target.mIvProfessionSelect = null;
    }
}
