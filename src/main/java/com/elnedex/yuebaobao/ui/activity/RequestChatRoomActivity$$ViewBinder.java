/*
 * Binds the five view fields of RequestChatRoomActivity from its layout and sends taps on the send
 * button to the activity's onClick through a debouncing listener. bind looks up each required view
 * by id, casts it, and stores it. unbind clears the same five fields so the activity drops its
 * view references.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class RequestChatRoomActivity$$ViewBinder<T extends RequestChatRoomActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRefreshLayout = (YbbRefreshLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mVBottomBg = (View) finder.findRequiredView(source, R.id.v_bottom_bg, "field 'mVBottomBg'");
        target.mLayoutTitle = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id
                .layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        target.mRcv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv,
                "field 'mRcv'"), R.id.rcv, "field 'mRcv'");
        View view;
        // The send button lookup is kept in a local because one view serves two uses: it is stored
        // in mBtnSend and it gets the click listener. The description names both the field and the
        // method so a missing view reports both.
        view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
        target.mBtnSend = (AppCompatButton) finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the fields that bind set, in the same order.
        target.mRefreshLayout = null;
        target.mVBottomBg = null;
        target.mLayoutTitle = null;
        target.mRcv = null;
        target.mBtnSend = null;
    }
}
