/*
 * Wires a SendDynamicFragment to its layout. bind looks up each view by id in source, casts it to
 * the field's type and stores it on the target. It also attaches debouncing click listeners to the
 * gift and topic containers that forward to target.onClick, and unbind clears the stored fields.
 */
package com.elnedex.yuebaobao.ui.fragment.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.SmartScrollEditText;

public class SendDynamicFragment$$ViewBinder<T extends SendDynamicFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.etContent = finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        target.rcvUpload = finder.castView((View) finder.findRequiredView(source, R.id.rcv_upload, "field 'rcvUpload'"), R.id.rcv_upload, "field 'rcvUpload'");
        target.tvPay = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'"), R.id.tv_pay, "field 'tvPay'");
        target.tvGift = finder.castView((View) finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'"), R.id.tv_gift, "field 'tvGift'");
        View view;
        // One lookup serves both the gift field and its click listener.
        view = finder.findRequiredView(source, R.id.cl_gift, "field 'clGift' and method 'onClick'");
        target.clGift = finder.castView(view, R.id.cl_gift, "field 'clGift'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewScreen = finder.findRequiredView(source, R.id.v_screen, "field 'viewScreen'");
        // The topic container is not stored as a field; only its click is forwarded, and the
        // fragment looks the same view up again itself.
        view = finder.findRequiredView(source, R.id.fl_topic, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etContent = null;
        target.rcvUpload = null;
        target.tvPay = null;
        target.tvGift = null;
        target.clGift = null;
        target.viewScreen = null;
    }
}
