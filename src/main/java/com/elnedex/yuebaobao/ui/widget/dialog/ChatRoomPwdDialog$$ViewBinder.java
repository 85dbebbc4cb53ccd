/*
 * Binds the password entry view into the dialog's pwdView field and routes taps on the confirm
 * button and the close icon to onViewClick. unbind clears the field so the dialog no longer holds
 * the view after release.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.tuo.customview.VerificationCodeView;

public class ChatRoomPwdDialog$$ViewBinder<T extends ChatRoomPwdDialog> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView turns a view of the wrong type into an error that names the field.
        target.pwdView = ((VerificationCodeView) finder.castView((View) finder.findRequiredView(source, R.id.password, "field 'pwdView'"), R.id.password, "field 'pwdView'"));
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    public void unbind(T target) {
        target.pwdView = null;
    }
}
