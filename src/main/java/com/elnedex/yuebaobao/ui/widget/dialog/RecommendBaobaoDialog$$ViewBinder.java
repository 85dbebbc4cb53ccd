/*
 * Finds the close image, pager and page indicator of a RecommendBaobaoDialog by id and stores them
 * in its fields. A debouncing listener makes the close image call onViewClicked(). unbind nulls
 * all three fields, leaving the close listener on its view.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.viewpager.JazzyViewPager;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.PagerIndicator;

public class RecommendBaobaoDialog$$ViewBinder<T extends RecommendBaobaoDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The close image is looked up once and used for both the field and the click listener.
        View view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mVp = finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'mVp'"), R.id.vp, "field 'mVp'");
        target.mVIndicator = finder.castView((View) finder.findRequiredView(source, R.id.v_indicator, "field 'mVIndicator'"), R.id.v_indicator, "field 'mVIndicator'");
    }

    @Override
    public void unbind(T target) {
        target.mIvClose = null;
        target.mVp = null;
        target.mVIndicator = null;
    }
}
