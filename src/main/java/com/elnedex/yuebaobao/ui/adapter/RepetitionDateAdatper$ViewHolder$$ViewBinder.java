/*
 * Binds and clears the two views of a RepetitionDateAdatper$ViewHolder. bind fills mTvProfession
 * and mIvProfessionSelect from source through the finder, failing with the field name if an id is
 * missing or has the wrong type. unbind resets both fields to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class RepetitionDateAdatper$ViewHolder$$ViewBinder<T extends RepetitionDateAdatper$ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvProfession = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'"), R.id.tv_profession, "field 'mTvProfession'");
        target.mIvProfessionSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_profession_select, "field 'mIvProfessionSelect'"), R.id.iv_profession_select, "field 'mIvProfessionSelect'");
    }

    @Override
    public void unbind(T target) {
        target.mTvProfession = null;
        target.mIvProfessionSelect = null;
    }
}
