/*
 * Fills and clears the five view fields of HomeLocalTyrantAdapter$ViewHolder. bind looks up each
 * view by id in the source object, casts it to the field's declared type and assigns it. unbind
 * sets the same five fields back to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeLocalTyrantAdapter$ViewHolder$$ViewBinder<T extends HomeLocalTyrantAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object object) {

        // findRequiredView gets the field description, so a missing id fails with a message naming
        // that field rather than leaving a null field. castView converts the result to the field's
        // type (ImageView or TextView).
        t.mIvHeadView = finder.castView(finder.findRequiredView(object, R.id.iv_head_view, "field 'mIvHeadView'"), R.id.iv_head_view, "field 'mIvHeadView'");
        t.mTvName = finder.castView(finder.findRequiredView(object, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        t.mIvHomeLocaltyrantFirst = finder.castView(finder.findRequiredView(object, R.id.iv_home_localtyrant_first, "field 'mIvHomeLocaltyrantFirst'"), R.id.iv_home_localtyrant_first, "field 'mIvHomeLocaltyrantFirst'");
        t.mIvHomeLocaltyrantSecond = finder.castView(finder.findRequiredView(object, R.id.iv_home_localtyrant_second, "field 'mIvHomeLocaltyrantSecond'"), R.id.iv_home_localtyrant_second, "field 'mIvHomeLocaltyrantSecond'");
        t.mIvHomeLocaltyrantThird = finder.castView(finder.findRequiredView(object, R.id.iv_home_localtyrant_third, "field 'mIvHomeLocaltyrantThird'"), R.id.iv_home_localtyrant_third, "field 'mIvHomeLocaltyrantThird'");
    }
    @Override
    public void unbind(T t) {
        // After unbind, each field is null, so code that runs later must not touch these views.
        t.mIvHeadView = null;
        t.mTvName = null;
        t.mIvHomeLocaltyrantFirst = null;
        t.mIvHomeLocaltyrantSecond = null;
        t.mIvHomeLocaltyrantThird = null;
    }
}
