/*
 * Binds the single ImageView at iv_recommend_baobao to RecommendBaobaoFragment and clears it on
 * unbind. A missing view or a mismatched widget class makes bind fail at runtime.
 */
package com.elnedex.yuebaobao.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class RecommendBaobaoFragment$$ViewBinder<T extends RecommendBaobaoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_recommend_baobao, "field 'mIvRecommendBaobao'");
        target.mIvRecommendBaobao = finder.castView(view, R.id.iv_recommend_baobao, "field 'mIvRecommendBaobao'");
    }

    @Override
    public void unbind(T target) {
        target.mIvRecommendBaobao = null;
    }
}
