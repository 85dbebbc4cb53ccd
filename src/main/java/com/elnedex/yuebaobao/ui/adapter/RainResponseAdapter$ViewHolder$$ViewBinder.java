/*
 * Finds the four views of a prize row inside a source view and stores them in the holder's fields,
 * then sets those fields back to null on unbind. Each lookup uses findRequiredView, so iv_gift_bg,
 * iv_gift, tv_describe and number must all be present in the bound layout, and the quoted field
 * name is used in the failure message.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class RainResponseAdapter$ViewHolder$$ViewBinder<T extends RainResponseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_gift_bg, "field 'mIvGiftBg'");
		target.mIvGiftBg = finder.castView(view, R.id.iv_gift_bg, "field 'mIvGiftBg'");
		view = finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
		target.mIvGift = finder.castView(view, R.id.iv_gift, "field 'mIvGift'");
		view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
		target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
		view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
		target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields lets the holder release its references to the row views; it does not
		// touch the views themselves.
		target.mIvGiftBg = null;
		target.mIvGift = null;
		target.mTvDescribe = null;
		target.mNumber = null;
	}
}
