/*
 * Wires the main screen's views into an activity's fields after its layout is inflated, and clears
 * them again on unbind. bind looks up each view by ID in the source, casts it to the field's type
 * and stores it on the target. The four tab icons also get a click listener that forwards each
 * click to the target's single onClick(View), so that method must tell the tabs apart by the view
 * it receives. unbind nulls the same ten fields so the activity no longer holds the views.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_tab_home, "field 'mIvTabHome' and method 'onClick'");
        target.mIvTabHome = finder.castView(view, R.id.iv_tab_home, "field 'mIvTabHome'");
        // A debouncing listener drops rapid repeat taps, so tapping a tab quickly several times
        // reaches onClick once rather than once per tap.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_tab_live, "field 'mIvTabLive' and method 'onClick'");
        target.mIvTabLive = finder.castView(view, R.id.iv_tab_live, "field 'mIvTabLive'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_tab_message, "field 'mIvTabMessage' and method 'onClick'");
        target.mIvTabMessage = finder.castView(view, R.id.iv_tab_message, "field 'mIvTabMessage'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_tab_mine, "field 'mIvTabMine' and method 'onClick'");
        target.mIvTabMine = finder.castView(view, R.id.iv_tab_mine, "field 'mIvTabMine'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.mLayoutBottom = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'"), R.id.layout_bottom, "field 'mLayoutBottom'");
        target.mLayoutContainer = finder.castView((View) finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'"), R.id.layout_container, "field 'mLayoutContainer'");
        target.mActivityMain = finder.castView((View) finder.findRequiredView(source, R.id.activity_main, "field 'mActivityMain'"), R.id.activity_main, "field 'mActivityMain'");
        target.mVUnreadNumberTip = finder.castView((View) finder.findRequiredView(source, R.id.v_unread_number_tip, "field 'mVUnreadNumberTip'"), R.id.v_unread_number_tip, "field 'mVUnreadNumberTip'");
        // There is no cast here because the field is a plain View, and any view found for that ID
        // fits it.
        target.mVMineRedDot = (View) finder.findRequiredView(source, R.id.v_mine_red_dot, "field 'mVMineRedDot'");
        target.bottomBgIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_bottom_bg, "field 'bottomBgIv'"), R.id.iv_bottom_bg, "field 'bottomBgIv'");
    }

    @Override
    public void unbind(T target) {
        target.mIvTabHome = null;
        target.mIvTabLive = null;
        target.mIvTabMessage = null;
        target.mIvTabMine = null;
        target.mLayoutBottom = null;
        target.mLayoutContainer = null;
        target.mActivityMain = null;
        target.mVUnreadNumberTip = null;
        target.mVMineRedDot = null;
        target.bottomBgIv = null;
    }
}
