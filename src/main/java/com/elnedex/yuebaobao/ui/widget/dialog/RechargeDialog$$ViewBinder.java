/*
 * Connects RechargeDialog to its layout. bind looks up the grid, the two payment checkboxes, the
 * two payment rows, the recharge button and the balance text by id into the dialog's fields. The
 * two payment rows and the button all forward taps to onViewClicked, which switches on the view
 * id; the checkboxes themselves get no listener here. unbind nulls every bound field but leaves
 * the listeners in place.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ScrollGridView;

public class RechargeDialog$$ViewBinder<T extends RechargeDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
		target.mGv = finder.castView(view, R.id.gv, "field 'mGv'");
		view = finder.findRequiredView(source, R.id.iv_check_box_wechat, "field 'mIvCheckBoxWechat'");
		target.mIvCheckBoxWechat = finder.castView(view, R.id.iv_check_box_wechat, "field 'mIvCheckBoxWechat'");
		// The same found view both fills the field and receives the listener, so the whole row,
		// not only its checkbox, is the tap target for choosing a payment method.
		view = finder.findRequiredView(source, R.id.layout_pay_wechat, "field 'mLayoutPayWechat' and method 'onViewClicked'");
		target.mLayoutPayWechat = finder.castView(view, R.id.layout_pay_wechat, "field 'mLayoutPayWechat'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_check_box_ali, "field 'mIvCheckBoxAli'");
		target.mIvCheckBoxAli = finder.castView(view, R.id.iv_check_box_ali, "field 'mIvCheckBoxAli'");
		view = finder.findRequiredView(source, R.id.layout_pay_alipay, "field 'mLayoutPayAlipay' and method 'onViewClicked'");
		target.mLayoutPayAlipay = finder.castView(view, R.id.layout_pay_alipay, "field 'mLayoutPayAlipay'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Taps are debounced, so a rapid second tap on the recharge button is dropped instead of
		// submitting again.
		view = finder.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'");
		target.mBtnRecharge = finder.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv'");
		target.rechargeTv = finder.castView(view, R.id.recharge_tv, "field 'rechargeTv'");
	}

	@Override
	public void unbind(T target) {
		target.mGv = null;
		target.mIvCheckBoxWechat = null;
		target.mLayoutPayWechat = null;
		target.mIvCheckBoxAli = null;
		target.mLayoutPayAlipay = null;
		target.mBtnRecharge = null;
		target.rechargeTv = null;
	}
}
