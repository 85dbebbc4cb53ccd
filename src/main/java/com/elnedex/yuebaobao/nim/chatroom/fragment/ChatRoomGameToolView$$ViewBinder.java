/*
 * Connects ChatRoomGameToolView's four step buttons to its fields and its click handler through
 * ButterKnife. For each of tv_step1 to tv_step4, bind looks up the required view, stores it cast
 * to the field's type and attaches a listener that forwards to onViewClicked. All four share that
 * one handler, which tells them apart by view id. unbind nulls the four fields.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomGameToolView$$ViewBinder<T extends ChatRoomGameToolView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_step1, "field 'mTvStep1' and method 'onViewClicked'");
        target.mTvStep1 = finder.castView(view, R.id.tv_step1, "field 'mTvStep1'");
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run. That flag is shared by every such listener, so a fast double tap across these
        // buttons reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_step2, "field 'mTvStep2' and method 'onViewClicked'");
        target.mTvStep2 = finder.castView(view, R.id.tv_step2, "field 'mTvStep2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_step3, "field 'mTvStep3' and method 'onViewClicked'");
        target.mTvStep3 = finder.castView(view, R.id.tv_step3, "field 'mTvStep3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_step4, "field 'mTvStep4' and method 'onViewClicked'");
        target.mTvStep4 = finder.castView(view, R.id.tv_step4, "field 'mTvStep4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay on the views and keep a reference to target after
        // these fields are cleared.
        target.mTvStep1 = null;
        target.mTvStep2 = null;
        target.mTvStep3 = null;
        target.mTvStep4 = null;
    }
}
