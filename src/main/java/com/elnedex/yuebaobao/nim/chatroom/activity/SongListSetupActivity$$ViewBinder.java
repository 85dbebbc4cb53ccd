/*
 * Binds the nine views of SongListSetupActivity's layout to its fields by id, casting each to its
 * field type, and routes clicks on btn_add and tv_song_desc to the activity's onClick. Lookups go
 * through the finder against source, so bind has to run after the content view is set.
 * findRequiredView fails with the given description when an id is absent. unbind nulls the same
 * nine fields, while the click listeners stay on the views themselves.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.TouchEventRecyclerView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

/**
 * Generic in T so the binder also accepts subclasses of SongListSetupActivity.
 */
public class SongListSetupActivity$$ViewBinder<T extends com.elnedex.yuebaobao.nim.chatroom.activity.SongListSetupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single View local is reused: each step looks up one id, then casts it into its target
        // field.
        View view;
        view = finder.findRequiredView(source, R.id.titlelayout, "field 'mTitlelayout'");
        target.mTitlelayout = finder.<TitleView>castView(view, R.id.titlelayout, "field 'mTitlelayout'");
        view = finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
        target.mRcv = finder.<TouchEventRecyclerView>castView(view, R.id.rcv, "field 'mRcv'");
        // The description names both the field and the method, so a failed lookup reports both
        // bindings that depend on btn_add.
        view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
        target.mBtnAdd = finder.<TextView>castView(view, R.id.btn_add, "field 'mBtnAdd'");
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.<YbbRefreshLayout>castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'ivEmptyImage'");
        target.ivEmptyImage = finder.<ImageView>castView(view, R.id.iv_empty_image, "field 'ivEmptyImage'");
        view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
        target.tvEmptyText = finder.<TextView>castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
        view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
        target.btnNetworkRefresh = finder.<Button>castView(view, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
        view = finder.findRequiredView(source, R.id.layout_network_error, "field 'layoutNetworkError'");
        target.layoutNetworkError = finder.<RelativeLayout>castView(view, R.id.layout_network_error, "field 'layoutNetworkError'");
        // Same pattern for tv_song_desc; onClick tells the two apart by view id.
        view = finder.findRequiredView(source, R.id.tv_song_desc, "field 'mTvSongDesc' and method 'onClick'");
        target.mTvSongDesc = finder.<TextView>castView(view, R.id.tv_song_desc, "field 'mTvSongDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears only the fields; the views and the listeners set in bind are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.mTitlelayout = null;
        target.mRcv = null;
        target.mBtnAdd = null;
        target.mRefreshLayout = null;
        target.ivEmptyImage = null;
        target.tvEmptyText = null;
        target.btnNetworkRefresh = null;
        target.layoutNetworkError = null;
        target.mTvSongDesc = null;
    }
}
