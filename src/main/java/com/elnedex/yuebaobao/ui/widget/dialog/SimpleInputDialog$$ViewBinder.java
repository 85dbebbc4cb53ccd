/*
 * Fills a SimpleInputDialog's input field, shift-to button and button container from the source
 * view, and routes button taps to the dialog's onClick. unbind clears those three references so
 * the dialog stops holding the views.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class SimpleInputDialog$$ViewBinder<T extends SimpleInputDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
        // castView casts the found view to the field's declared type, EditText here, and fails if
        // the layout holds another type.
        target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
        // This one view is both stored in a field and given a debounced listener, so a tap on it
        // calls the dialog's onClick.
        view = finder.findRequiredView(source, R.id.tv_shift_to, "field 'mTvShiftTo' and method 'onClick'");
        target.mTvShiftTo = finder.castView(view, R.id.tv_shift_to, "field 'mTvShiftTo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shift_to, "field 'mLlinShiftTo'");
        target.mLlinShiftTo = finder.castView(view, R.id.ll_shift_to, "field 'mLlinShiftTo'");
    }

    /**
     * Only the three stored views are nulled; the listener stays on the button itself.
     */
    @Override
    public void unbind(T target) {
        target.mEtInput = null;
        target.mTvShiftTo = null;
        target.mLlinShiftTo = null;
    }
}
