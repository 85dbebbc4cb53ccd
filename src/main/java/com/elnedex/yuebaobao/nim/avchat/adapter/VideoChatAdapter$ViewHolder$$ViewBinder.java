/*
 * Fills the message view field of a VideoChatAdapter row holder from its item view, and clears it
 * again on unbind.
 */
package com.elnedex.yuebaobao.nim.avchat.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

public class VideoChatAdapter$ViewHolder$$ViewBinder<T extends VideoChatAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if tv_message is absent, and castView fails unless the view is an
        // ImageTextView.
        target.mTvMessage = (ImageTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'"), R.id.tv_message, "field 'mTvMessage'");
    }

    @Override
    public void unbind(T target) {
        target.mTvMessage = null;
    }
}
