/*
 * Wires the gift list screen's views into a GiftListActivity once its layout is inflated. bind
 * looks up each required view by resource id, casts it into the matching activity field, and sends
 * clicks on the two tab indicators to onViewClicked. unbind clears those fields again. bind must
 * run after the content view is set, because every lookup is required and fails when its id is
 * absent.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;

public class GiftListActivity$$ViewBinder<T extends GiftListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method, so a missing view produces a
        // readable error. Both indicator lookups share the single onViewClicked handler, which
        // tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.tv_indicator_diamond, "field 'mTvIndicatorDiamond' and method 'onViewClicked'");
        target.mTvIndicatorDiamond = (TextView) finder.castView(view, R.id.tv_indicator_diamond, "field 'mTvIndicatorDiamond'");
        // The debouncing listener drops repeated taps that arrive in quick succession, so one
        // burst of taps moves the pager only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_indicator_score, "field 'mTvIndicatorScore' and method 'onViewClicked'");
        target.mTvIndicatorScore = (TextView) finder.castView(view, R.id.tv_indicator_score, "field 'mTvIndicatorScore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_back_new, "field 'mIvBackNew'");
        target.mIvBackNew = (ImageView) finder.castView(view, R.id.iv_back_new, "field 'mIvBackNew'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.layout_background, "field 'mLayoutBackground'");
        target.mLayoutBackground = (RelativeLayout) finder.castView(view, R.id.layout_background, "field 'mLayoutBackground'");
        view = (View) finder.findRequiredView(source, R.id.v_system_holder, "field 'systemBarPlaceHolder'");
        target.systemBarPlaceHolder = (SystemBarPlaceHolder) finder.castView(view, R.id.v_system_holder, "field 'systemBarPlaceHolder'");
        view = (View) finder.findRequiredView(source, R.id.vp, "field 'mVp'");
        target.mVp = (ViewPager) finder.castView(view, R.id.vp, "field 'mVp'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners attached in bind stay on the
        // views.
        target.mTvIndicatorDiamond = null;
        target.mTvIndicatorScore = null;
        target.mIvBackNew = null;
        target.mTvTitle = null;
        target.mLayoutBackground = null;
        target.systemBarPlaceHolder = null;
        target.mVp = null;
    }
}
