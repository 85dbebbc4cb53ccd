/*
 * Connects a SevenSignInDialog to its layout views through ButterKnife's older Finder-based binder
 * API, and later detaches them. bind looks up each view by its R.id in the given source, casts it
 * to the type of the matching target field and stores it there. Two of those views, submitTv and
 * root, also get a debouncing click listener that forwards to the dialog's single onViewClicked
 * method. unbind clears the same fields back to null, in the same order.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.widget.TouchDownButton;

/**
 * The type bound T lets castView infer each field's declared view type from the assignment.
 * Because the fields are assigned directly, SevenSignInDialog must declare them with at least
 * package access in this package.
 */
public class SevenSignInDialog$$ViewBinder<T extends SevenSignInDialog> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Works on whatever source the Finder handles. A missing required id stops binding with an
     * exception that carries the field's description string. The fields bound before it stay set
     * and the later ones stay untouched.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and only holds the most recent view, which matters
        // for the two setOnClickListener calls that follow their own lookup.
        View view;
        view = finder.findRequiredView(source, R.id.descTv, "field 'descTv'");
        // castView throws rather than returning null if the found view is not the field's type, so
        // changing a layout widget to another class fails here at bind time.
        target.descTv = finder.castView(view, R.id.descTv, "field 'descTv'");
        view = finder.findRequiredView(source, R.id.successDescTv, "field 'successDescTv'");
        target.successDescTv = finder.castView(view, R.id.successDescTv, "field 'successDescTv'");
        view = finder.findRequiredView(source, R.id.replaceDescTv, "field 'replaceDescTv'");
        target.replaceDescTv = finder.castView(view, R.id.replaceDescTv, "field 'replaceDescTv'");
        view = finder.findRequiredView(source, R.id.descLay, "field 'descLay'");
        target.descLay = finder.castView(view, R.id.descLay, "field 'descLay'");
        // The description names the click method as well as the field, so a missing submitTv
        // reports that neither the field nor the listener could be bound.
        view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
        // Attached to the local view just looked up, so this must stay directly after the submitTv
        // lookup. Moved below the next lookup, it would land on root instead.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        // Both submitTv and root call this same method with the clicked view, so
                        // the passed view, not the listener, tells the two sources apart.
                        target.onViewClicked(clickedView);
                    }
                }
        );
        // root gets its own listener instance. ButterKnife's debouncing listener drops a click
        // that arrives before clicks are re-enabled after the previous one, and that includes a
        // quick tap on submitTv followed by root.
        view = finder.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                }
        );
        // From here each weekday gets five views in the same order: a Light, Iv, Tv and Get view,
        // then the day's container. None of them have click listeners, so they are only exposed as
        // fields for the dialog to update.
        view = finder.findRequiredView(source, R.id.monLight, "field 'monLight'");
        target.monLight = finder.castView(view, R.id.monLight, "field 'monLight'");
        view = finder.findRequiredView(source, R.id.monIv, "field 'monIv'");
        target.monIv = finder.castView(view, R.id.monIv, "field 'monIv'");
        view = finder.findRequiredView(source, R.id.monTv, "field 'monTv'");
        target.monTv = finder.castView(view, R.id.monTv, "field 'monTv'");
        view = finder.findRequiredView(source, R.id.monGet, "field 'monGet'");
        target.monGet = finder.castView(view, R.id.monGet, "field 'monGet'");
        view = finder.findRequiredView(source, R.id.mon, "field 'mon'");
        target.mon = finder.castView(view, R.id.mon, "field 'mon'");
        view = finder.findRequiredView(source, R.id.tuesLight, "field 'tuesLight'");
        target.tuesLight = finder.castView(view, R.id.tuesLight, "field 'tuesLight'");
        view = finder.findRequiredView(source, R.id.tuesIv, "field 'tuesIv'");
        target.tuesIv = finder.castView(view, R.id.tuesIv, "field 'tuesIv'");
        view = finder.findRequiredView(source, R.id.tuesTv, "field 'tuesTv'");
        target.tuesTv = finder.castView(view, R.id.tuesTv, "field 'tuesTv'");
        view = finder.findRequiredView(source, R.id.tuesGet, "field 'tuesGet'");
        target.tuesGet = finder.castView(view, R.id.tuesGet, "field 'tuesGet'");
        view = finder.findRequiredView(source, R.id.tues, "field 'tues'");
        target.tues = finder.castView(view, R.id.tues, "field 'tues'");
        view = finder.findRequiredView(source, R.id.wedLight, "field 'wedLight'");
        target.wedLight = finder.castView(view, R.id.wedLight, "field 'wedLight'");
        view = finder.findRequiredView(source, R.id.wedIv, "field 'wedIv'");
        target.wedIv = finder.castView(view, R.id.wedIv, "field 'wedIv'");
        view = finder.findRequiredView(source, R.id.wedTv, "field 'wedTv'");
        target.wedTv = finder.castView(view, R.id.wedTv, "field 'wedTv'");
        view = finder.findRequiredView(source, R.id.wedGet, "field 'wedGet'");
        target.wedGet = finder.castView(view, R.id.wedGet, "field 'wedGet'");
        view = finder.findRequiredView(source, R.id.wed, "field 'wed'");
        target.wed = finder.castView(view, R.id.wed, "field 'wed'");
        view = finder.findRequiredView(source, R.id.thurLight, "field 'thurLight'");
        target.thurLight = finder.castView(view, R.id.thurLight, "field 'thurLight'");
        view = finder.findRequiredView(source, R.id.thurIv, "field 'thurIv'");
        target.thurIv = finder.castView(view, R.id.thurIv, "field 'thurIv'");
        view = finder.findRequiredView(source, R.id.thurTv, "field 'thurTv'");
        target.thurTv = finder.castView(view, R.id.thurTv, "field 'thurTv'");
        view = finder.findRequiredView(source, R.id.thurGet, "field 'thurGet'");
        target.thurGet = finder.castView(view, R.id.thurGet, "field 'thurGet'");
        view = finder.findRequiredView(source, R.id.thur, "field 'thur'");
        target.thur = finder.castView(view, R.id.thur, "field 'thur'");
        view = finder.findRequiredView(source, R.id.friLight, "field 'friLight'");
        target.friLight = finder.castView(view, R.id.friLight, "field 'friLight'");
        view = finder.findRequiredView(source, R.id.friIv, "field 'friIv'");
        target.friIv = finder.castView(view, R.id.friIv, "field 'friIv'");
        view = finder.findRequiredView(source, R.id.friTv, "field 'friTv'");
        target.friTv = finder.castView(view, R.id.friTv, "field 'friTv'");
        view = finder.findRequiredView(source, R.id.friGet, "field 'friGet'");
        target.friGet = finder.castView(view, R.id.friGet, "field 'friGet'");
        view = finder.findRequiredView(source, R.id.fri, "field 'fri'");
        target.fri = finder.castView(view, R.id.fri, "field 'fri'");
        view = finder.findRequiredView(source, R.id.satLight, "field 'satLight'");
        target.satLight = finder.castView(view, R.id.satLight, "field 'satLight'");
        view = finder.findRequiredView(source, R.id.satIv, "field 'satIv'");
        target.satIv = finder.castView(view, R.id.satIv, "field 'satIv'");
        view = finder.findRequiredView(source, R.id.satTv, "field 'satTv'");
        target.satTv = finder.castView(view, R.id.satTv, "field 'satTv'");
        view = finder.findRequiredView(source, R.id.satGet, "field 'satGet'");
        target.satGet = finder.castView(view, R.id.satGet, "field 'satGet'");
        view = finder.findRequiredView(source, R.id.sat, "field 'sat'");
        target.sat = finder.castView(view, R.id.sat, "field 'sat'");
        // This is the last weekday group. Adding a day or view needs a matching lookup here and a
        // null assignment in unbind, or the field keeps its old view after unbinding.
        view = finder.findRequiredView(source, R.id.sunLight, "field 'sunLight'");
        target.sunLight = finder.castView(view, R.id.sunLight, "field 'sunLight'");
        view = finder.findRequiredView(source, R.id.sunIv, "field 'sunIv'");
        target.sunIv = finder.castView(view, R.id.sunIv, "field 'sunIv'");
        view = finder.findRequiredView(source, R.id.sunTv, "field 'sunTv'");
        target.sunTv = finder.castView(view, R.id.sunTv, "field 'sunTv'");
        view = finder.findRequiredView(source, R.id.sunGet, "field 'sunGet'");
        target.sunGet = finder.castView(view, R.id.sunGet, "field 'sunGet'");
        view = finder.findRequiredView(source, R.id.sun, "field 'sun'");
        target.sun = finder.castView(view, R.id.sun, "field 'sun'");
        // The remaining group, signLay then successIv, successTv and successLay, is bound last.
        // Its order only decides which missing id is reported first.
        view = finder.findRequiredView(source, R.id.signLay, "field 'signLay'");
        target.signLay = finder.castView(view, R.id.signLay, "field 'signLay'");
        view = finder.findRequiredView(source, R.id.successIv, "field 'successIv'");
        target.successIv = finder.castView(view, R.id.successIv, "field 'successIv'");
        view = finder.findRequiredView(source, R.id.successTv, "field 'successTv'");
        target.successTv = finder.castView(view, R.id.successTv, "field 'successTv'");
        view = finder.findRequiredView(source, R.id.successLay, "field 'successLay'");
        target.successLay = finder.castView(view, R.id.successLay, "field 'successLay'");
    }

    /**
     * Clears every field set in bind so the dialog stops referencing the views. The listeners
     * added in bind stay on submitTv and root and are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.descTv = null;
        target.successDescTv = null;
        target.replaceDescTv = null;
        target.descLay = null;
        target.submitTv = null;
        target.root = null;
        target.monLight = null;
        target.monIv = null;
        target.monTv = null;
        target.monGet = null;
        target.mon = null;
        target.tuesLight = null;
        target.tuesIv = null;
        target.tuesTv = null;
        target.tuesGet = null;
        target.tues = null;
        target.wedLight = null;
        target.wedIv = null;
        target.wedTv = null;
        target.wedGet = null;
        target.wed = null;
        target.thurLight = null;
        target.thurIv = null;
        target.thurTv = null;
        target.thurGet = null;
        target.thur = null;
        target.friLight = null;
        target.friIv = null;
        target.friTv = null;
        target.friGet = null;
        target.fri = null;
        target.satLight = null;
        target.satIv = null;
        target.satTv = null;
        target.satGet = null;
        target.sat = null;
        target.sunLight = null;
        target.sunIv = null;
        target.sunTv = null;
        target.sunGet = null;
        target.sun = null;
        // These four close the list in the same order as bind, so a missing entry shows up when
        // the two methods are compared side by side.
        target.signLay = null;
        target.successIv = null;
        target.successTv = null;
        target.successLay = null;
    }
}
