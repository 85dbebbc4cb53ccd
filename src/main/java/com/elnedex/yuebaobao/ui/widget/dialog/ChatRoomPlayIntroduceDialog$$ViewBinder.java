/*
 * Wires the four action views of the introduce dialog (edit, cancel, commit and close) to its
 * single onClick method, which branches on the tapped view's id. Each view is looked up as
 * required, so a layout lacking any of these ids fails at bind time rather than on the first tap.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomPlayIntroduceDialog$$ViewBinder<T extends ChatRoomPlayIntroduceDialog> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view1 = finder.findRequiredView(source, R.id.editTV, "method 'onClick'");
        // The debouncing listener drops rapid repeated taps, so a quick double tap reaches onClick
        // once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view1 = finder.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view1 = finder.findRequiredView(source, R.id.commitTv, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view1 = finder.findRequiredView(source, R.id.closeIv, "method 'onClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * No fields are bound, so there is nothing to release here.
     */
    public void unbind(T target) {
    }
}
