/*
 * Binds nine views of the heart-result dialog to its fields: both head images, both name labels,
 * their containers, the star, the chat-room block and the outer heart layout. No click handlers
 * are attached. bind resolves each id as required and casts it, throwing with the quoted field
 * name when a view is missing or has the wrong type. unbind nulls the same nine fields.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HeartResultDialog$$ViewBinder<T extends HeartResultDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The first missing id stops bind with an exception, so fields bound after it are left
        // unset.
        view = (View) finder.findRequiredView(source, R.id.iv_boy_head, "field 'mIvBoyHead'");
        target.mIvBoyHead = (ImageView) finder.castView(view, R.id.iv_boy_head, "field 'mIvBoyHead'");
        view = (View) finder.findRequiredView(source, R.id.iv_girl_head, "field 'mIvGirlHead'");
        target.mIvGirlHead = (ImageView) finder.castView(view, R.id.iv_girl_head, "field 'mIvGirlHead'");
        view = (View) finder.findRequiredView(source, R.id.iv_star, "field 'mIvStar'");
        target.mIvStar = (ImageView) finder.castView(view, R.id.iv_star, "field 'mIvStar'");
        view = (View) finder.findRequiredView(source, R.id.rl_chatroom, "field 'mRlChatroom'");
        target.mRlChatroom = (RelativeLayout) finder.castView(view, R.id.rl_chatroom, "field 'mRlChatroom'");
        view = (View) finder.findRequiredView(source, R.id.tv_boy_name, "field 'mTvBoyName'");
        target.mTvBoyName = (TextView) finder.castView(view, R.id.tv_boy_name, "field 'mTvBoyName'");
        view = (View) finder.findRequiredView(source, R.id.layout_boy_head, "field 'mLayoutBoyHead'");
        target.mLayoutBoyHead = (LinearLayout) finder.castView(view, R.id.layout_boy_head, "field 'mLayoutBoyHead'");
        view = (View) finder.findRequiredView(source, R.id.tv_girl_name, "field 'mTvGirlName'");
        target.mTvGirlName = (TextView) finder.castView(view, R.id.tv_girl_name, "field 'mTvGirlName'");
        view = (View) finder.findRequiredView(source, R.id.layout_girl_head, "field 'mLayoutGirlHead'");
        target.mLayoutGirlHead = (LinearLayout) finder.castView(view, R.id.layout_girl_head, "field 'mLayoutGirlHead'");
        view = (View) finder.findRequiredView(source, R.id.layout_heart_layout, "field 'mLayoutHeartLayout'");
        // The heart layout is cast to RelativeLayout, so a layout that declares another type for
        // this id fails here.
        target.mLayoutHeartLayout = (RelativeLayout) finder.castView(view, R.id.layout_heart_layout,
                "field 'mLayoutHeartLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBoyHead = null;
        target.mIvGirlHead = null;
        target.mIvStar = null;
        target.mRlChatroom = null;
        target.mTvBoyName = null;
        target.mLayoutBoyHead = null;
        target.mTvGirlName = null;
        target.mLayoutGirlHead = null;
        target.mLayoutHeartLayout = null;
    }
}
