/*
 * Connects MemberPayActivity's annotated view fields to the views in its layout and sends their
 * clicks to one handler. bind looks up each required view by resource id, casts it to the field's
 * declared type and assigns it. For clickable views it also installs a DebouncingOnClickListener
 * that forwards to target.onViewClicked, which then switches on the view id. unbind clears the
 * same fields, so fields are only usable between bind and unbind.
 */
package com.elnedex.yuebaobao.ui.activity.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * The type parameter lets one binder serve MemberPayActivity or any subclass, since only fields
 * and the onViewClicked method declared there are touched.
 */
public class MemberPayActivity$$ViewBinder<T extends MemberPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from source rather than returning null,
        // and the description string names the field in that error; castView then checks the view
        // against the field's type.
        target.layoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
        target.recyDuration = finder.castView(finder.findRequiredView(source, R.id.recy_duration, "field 'recyDuration'"), R.id.recy_duration, "field 'recyDuration'");
        target.autoRenewCb = finder.castView(finder.findRequiredView(source, R.id.autoRenewCb, "field 'autoRenewCb'"), R.id.autoRenewCb, "field 'autoRenewCb'");
        target.autoRenewLay = finder.castView(finder.findRequiredView(source, R.id.autoRenewLay, "field 'autoRenewLay'"), R.id.autoRenewLay, "field 'autoRenewLay'");
        target.payWayCb1 = finder.castView(finder.findRequiredView(source, R.id.payWayCb1, "field 'payWayCb1'"), R.id.payWayCb1, "field 'payWayCb1'");
        // One local is reused for every clickable view, because the same view object must get both
        // the field assignment and the listener.
        View view;
        view = finder.findRequiredView(source, R.id.payWayLay1, "field 'payWayLay1' and method 'onViewClicked'");
        target.payWayLay1 = finder.castView(view, R.id.payWayLay1, "field 'payWayLay1'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on a pay row or the pay button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payWayCb2 = finder.castView(finder.findRequiredView(source, R.id.payWayCb2, "field 'payWayCb2'"), R.id.payWayCb2, "field 'payWayCb2'");
        view = finder.findRequiredView(source, R.id.payWayLay2, "field 'payWayLay2' and method 'onViewClicked'");
        target.payWayLay2 = finder.castView(view, R.id.payWayLay2, "field 'payWayLay2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.morePayWayIv = finder.castView(finder.findRequiredView(source, R.id.morePayWayIv, "field 'morePayWayIv'"), R.id.morePayWayIv, "field 'morePayWayIv'");
        view = finder.findRequiredView(source, R.id.morePayWayLay, "field 'morePayWayLay' and method 'onViewClicked'");
        target.morePayWayLay = finder.castView(view, R.id.morePayWayLay, "field 'morePayWayLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.agreementTv, "field 'agreementTv' and method 'onViewClicked'");
        target.agreementTv = finder.castView(view, R.id.agreementTv, "field 'agreementTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.moneyTv = finder.castView(finder.findRequiredView(source, R.id.moneyTv, "field 'moneyTv'"), R.id.moneyTv, "field 'moneyTv'");
        target.saveMoneyTv = finder.castView(finder.findRequiredView(source, R.id.saveMoneyTv, "field 'saveMoneyTv'"), R.id.saveMoneyTv, "field 'saveMoneyTv'");
        target.systemBarPlaceHolder = finder.castView(finder.findRequiredView(source, R.id.v_system_holder, "field 'systemBarPlaceHolder'"), R.id.v_system_holder, "field 'systemBarPlaceHolder'");
        // payTv and sendTv have no field in the activity; they are looked up only to attach the
        // click listener, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.payTv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sendTv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls every field that bind assigned so the activity stops referencing its views; the click
     * listeners remain on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.layoutTitle = null;
        target.recyDuration = null;
        target.autoRenewCb = null;
        target.autoRenewLay = null;
        target.payWayCb1 = null;
        target.payWayLay1 = null;
        target.payWayCb2 = null;
        target.payWayLay2 = null;
        target.morePayWayIv = null;
        target.morePayWayLay = null;
        target.agreementTv = null;
        target.moneyTv = null;
        target.saveMoneyTv = null;
        target.systemBarPlaceHolder = null;
    }
}
