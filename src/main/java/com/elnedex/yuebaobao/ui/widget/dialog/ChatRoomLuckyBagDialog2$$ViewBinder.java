/*
 * Wires the lucky-bag dialog's fields and click handlers to views in its inflated layout. bind
 * resolves seven required views by id and assigns them to the dialog's fields, then routes clicks
 * from four controls into the dialog's single onViewClicked, which tells them apart by view id.
 * unbind reverses only the field assignments, so it must run after bind and before the views are
 * reused.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChatRoomLuckyBagDialog2$$ViewBinder<T extends ChatRoomLuckyBagDialog2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is looked up with findRequiredView, which fails with the quoted description
        // if the id is absent from the layout, and castView then checks the found view against the
        // field's declared type, so a layout edit that changes a widget class surfaces here.
        target.indicator = (MagicIndicator) finder.castView(
                (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator,
                "field 'indicator'");
        target.viewPager = (ViewPager) finder.castView(
                (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.checkBox = (CheckBox) finder.castView(
                (View) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'"), R.id.checkBox, "field 'checkBox'");
        target.luckyBagLay = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.luckyBagLay, "field 'luckyBagLay'"), R.id.luckyBagLay, "field 'luckyBagLay'");
        target.luckyBagResultLay = (ConstraintLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.luckyBagResultLay, "field 'luckyBagResultLay'"), R.id.luckyBagResultLay, "field 'luckyBagResultLay'");
        target.luckyBagResultRecycler = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.luckyBagResultRecycler, "field 'luckyBagResultRecycler'"), R.id.luckyBagResultRecycler, "field 'luckyBagResultRecycler'");
        // The loading overlay is typed as a plain View, so no cast is needed after the lookup.
        target.mVLoading = (View) finder.findRequiredView(source, R.id.v_loading, "field 'mVLoading'");
        ((View) finder.findRequiredView(source, R.id.checkBoxLay, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four controls forward to the same onViewClicked; the debouncing listener
                // drops a click on any debounced view until the re-enable it posts after the
                // previous click has run, so a double tap cannot open two lucky bags at once.
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.closeIv, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.luckyBagResultBtnLeft, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.luckyBagResultBtnRight, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the seven field references are cleared; the click listeners installed in bind stay
     * attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.indicator = null;
        target.viewPager = null;
        target.checkBox = null;
        target.luckyBagLay = null;
        target.luckyBagResultLay = null;
        target.luckyBagResultRecycler = null;
        target.mVLoading = null;
    }
}
