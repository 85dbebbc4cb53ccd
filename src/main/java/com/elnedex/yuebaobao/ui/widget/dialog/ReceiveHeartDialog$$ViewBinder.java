/*
 * Connects ReceiveHeartDialog to its inflated layout. bind looks up the two avatar views and the
 * checkbox by id and stores them in the dialog's fields. It also routes taps on the two buttons to
 * the dialog's single onClick, which tells them apart by view id. unbind clears the three fields
 * but leaves the listeners on the views.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.FixCircleImageView;

public class ReceiveHeartDialog$$ViewBinder<T extends ReceiveHeartDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.left_image, "field 'mLeftImage'");
		target.mLeftImage = finder.castView(view, R.id.left_image, "field 'mLeftImage'");
		view = finder.findRequiredView(source, R.id.right_image, "field 'mRightIamge'");
		target.mRightIamge = finder.castView(view, R.id.right_image, "field 'mRightIamge'");
		view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
		target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
		// Both buttons share one handler. The debouncing listener drops a tap that arrives before
		// it re-enables itself, so a quick double tap does not run onClick twice.
		view = finder.findRequiredView(source, R.id.btn_look_over, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mLeftImage = null;
		target.mRightIamge = null;
		target.checkbox = null;
	}
}
