/*
 * Fills and clears the four fields of HomeSearchRecommendAdapter$ViewHolder: a title text, its
 * container, the lv layout and a more icon. bind looks each one up by id in the source object and
 * fails with the field's name if it is absent. unbind nulls the same four fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeSearchRecommendAdapter$ViewHolder$$ViewBinder<T extends HomeSearchRecommendAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object object) {

        t.mTvTitleName = finder.castView(finder.findRequiredView(object, R.id.tv_title_name, "field 'mTvTitleName'"), R.id.tv_title_name, "field 'mTvTitleName'");
        t.mRlTitleName = finder.castView(finder.findRequiredView(object, R.id.rl_title_name, "field 'mRlTitleName'"), R.id.rl_title_name, "field 'mRlTitleName'");
        // The view with id lv is cast to LinearLayout, so the layout must declare it as one.
        t.mlv = finder.castView(finder.findRequiredView(object, R.id.lv, "field 'mlv'"), R.id.lv, "field 'mlv'");
        t.mIvMore = finder.castView(finder.findRequiredView(object, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
    }
    @Override
    public void unbind(T t) {
        t.mTvTitleName = null;
        t.mRlTitleName = null;
        t.mlv = null;
        t.mIvMore = null;
    }
}
