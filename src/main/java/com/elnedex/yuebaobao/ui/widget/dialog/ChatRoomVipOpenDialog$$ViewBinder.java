/*
 * Binds the dialog's grid RecyclerView field and sends taps on the confirm button to the dialog's
 * no-argument onClick; unbind nulls the field.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomVipOpenDialog$$ViewBinder<T extends ChatRoomVipOpenDialog> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'"));
        View view;
        // The tapped view is not passed on, because the handler takes no parameters.
        view = (View) finder.findRequiredView(source, R.id.btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    public void unbind(T target) {
        target.recyclerView = null;
    }
}
