/*
 * Looks up each required view of a RechargeDialog2 by resource id in source, casts it to the
 * field's type and stores it in the matching field. It also attaches debouncing click listeners
 * that all forward to onViewClicked(View). The recharge button, both pay-method rows, the
 * first-recharge image and the root view share that one handler, which tells them apart by view
 * id. unbind clears every stored field; the root view is never stored, so it has nothing to clear.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ScrollGridView;

public class RechargeDialog2$$ViewBinder<T extends RechargeDialog2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // inflated layout, so every view bound here must exist in it. castView then converts the
        // result to the declared field type.
        target.mGv = finder.castView((View) finder.findRequiredView(source, R.id.gv, "field 'mGv'"), R.id.gv, "field 'mGv'");
        target.mIvCheckBoxWechat = finder.castView((View) finder.findRequiredView(source, R.id.iv_check_box_wechat, "field 'mIvCheckBoxWechat'"), R.id.iv_check_box_wechat, "field 'mIvCheckBoxWechat'");
        target.mIvCheckBoxAli = finder.castView((View) finder.findRequiredView(source, R.id.iv_check_box_ali, "field 'mIvCheckBoxAli'"), R.id.iv_check_box_ali, "field 'mIvCheckBoxAli'");
        // One lookup serves both the mBtnRecharge field and its click listener, so the same View
        // instance gets both.
        View view = (View) finder.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
        target.mBtnRecharge = finder.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'");
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap on recharge calls onViewClicked once rather than submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rechargeTv = finder.castView((View) finder.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv'"), R.id.recharge_tv, "field 'rechargeTv'");
        target.wechatTv = finder.castView((View) finder.findRequiredView(source, R.id.wechatTv, "field 'wechatTv'"), R.id.wechatTv, "field 'wechatTv'");
        target.aliTv = finder.castView((View) finder.findRequiredView(source, R.id.aliTv, "field 'aliTv'"), R.id.aliTv, "field 'aliTv'");
        // The pay-method rows are plain View fields, so no cast is needed. The listener is set
        // through the field after it has been assigned.
        target.mLayoutPayAlipay = finder.findRequiredView(source, R.id.layout_pay_alipay, "field 'mLayoutPayAlipay' and method 'onViewClicked'");
        target.mLayoutPayAlipay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });;
        target.mLayoutPayWechat = finder.findRequiredView(source, R.id.layout_pay_wechat, "field 'mLayoutPayWechat' and method 'onViewClicked'");
        target.mLayoutPayWechat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });;
        view = (View) finder.findRequiredView(source, R.id.iv_first_recharge, "field 'mIvFirstRecharge' and method 'onViewClicked'");
        target.mIvFirstRecharge = finder.castView(view, R.id.iv_first_recharge, "field 'mIvFirstRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.root, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A tap on the root reaches onViewClicked, where R.id.root dismisses the dialog.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners attached in bind stay on their views.
        target.mGv = null;
        target.mIvCheckBoxWechat = null;
        target.mIvCheckBoxAli = null;
        target.mBtnRecharge = null;
        target.rechargeTv = null;
        target.wechatTv = null;
        target.aliTv = null;
        target.mLayoutPayAlipay = null;
        target.mLayoutPayWechat = null;
        target.mIvFirstRecharge = null;
    }
}
