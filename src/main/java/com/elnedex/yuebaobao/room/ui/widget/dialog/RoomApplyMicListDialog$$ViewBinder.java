/*
 * Looks up the confirm view when the dialog is bound and routes its taps to target.click() through
 * ButterKnife's debouncing listener, so a fast double tap calls click() once.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class RoomApplyMicListDialog$$ViewBinder<T extends RoomApplyMicListDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    /**
     * There is nothing to release: bind sets no field on the target and only attaches a listener
     * to the view.
     */
    @Override
    public void unbind(T target) {
    }
}
