/*
 * Connects ChatRoomLuckyBagFragment2's layout to its fields and click handler, using ButterKnife's
 * finder-based binding. bind() looks up each required view by id in the inflated source, casts it
 * into the matching field, and routes five ids to the fragment's single onViewClicked(View). Those
 * five are the btn, the two voucher rows, and the minus and plus icons. unbind() clears only the
 * fields that bind() assigned.
 */
package com.elnedex.yuebaobao.ui.fragment.chatroom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.widget.TouchDownImageView;

public class ChatRoomLuckyBagFragment2$$ViewBinder<T extends ChatRoomLuckyBagFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, so every
        // view listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
        target.bg = finder.castView(view, R.id.bg, "field 'bg'");
        view = finder.findRequiredView(source, R.id.bagPriceTv, "field 'bagPriceTv'");
        target.bagPriceTv = finder.castView(view, R.id.bagPriceTv, "field 'bagPriceTv'");
        view = finder.findRequiredView(source, R.id.numEdit, "field 'numEdit'");
        target.numEdit = finder.castView(view, R.id.numEdit, "field 'numEdit'");
        // btn is both stored and given a click handler, so the lookup description names both the
        // field and the method.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        // DebouncingOnClickListener drops a second click that arrives before its re-enable
        // runnable has run. onViewClicked still applies its own fast-click check for btn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.resultIv, "field 'resultIv'");
        target.resultIv = finder.castView(view, R.id.resultIv, "field 'resultIv'");
        view = finder.findRequiredView(source, R.id.resultTv, "field 'resultTv'");
        target.resultTv = finder.castView(view, R.id.resultTv, "field 'resultTv'");
        view = finder.findRequiredView(source, R.id.voucherLay1, "field 'voucherLay1' and method 'onViewClicked'");
        target.voucherLay1 = finder.castView(view, R.id.voucherLay1, "field 'voucherLay1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.voucherLay2, "field 'voucherLay2' and method 'onViewClicked'");
        target.voucherLay2 = finder.castView(view, R.id.voucherLay2, "field 'voucherLay2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.voucherCheck1, "field 'voucherCheck1'");
        target.voucherCheck1 = finder.castView(view, R.id.voucherCheck1, "field 'voucherCheck1'");
        view = finder.findRequiredView(source, R.id.voucherCheck2, "field 'voucherCheck2'");
        target.voucherCheck2 = finder.castView(view, R.id.voucherCheck2, "field 'voucherCheck2'");
        view = finder.findRequiredView(source, R.id.voucherTv1, "field 'voucherTv1'");
        target.voucherTv1 = finder.castView(view, R.id.voucherTv1, "field 'voucherTv1'");
        view = finder.findRequiredView(source, R.id.voucherTv2, "field 'voucherTv2'");
        target.voucherTv2 = finder.castView(view, R.id.voucherTv2, "field 'voucherTv2'");
        // subIv and addIv are looked up only to attach the click handler; the fragment keeps no
        // field for them.
        view = finder.findRequiredView(source, R.id.subIv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.addIv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the same twelve fields bind() set, so the fragment holds no view references after
        // its view is torn down.
        target.bg = null;
        target.bagPriceTv = null;
        target.numEdit = null;
        target.btn = null;
        target.resultIv = null;
        target.resultTv = null;
        target.voucherLay1 = null;
        target.voucherLay2 = null;
        target.voucherCheck1 = null;
        target.voucherCheck2 = null;
        target.voucherTv1 = null;
        target.voucherTv2 = null;
    }
}
