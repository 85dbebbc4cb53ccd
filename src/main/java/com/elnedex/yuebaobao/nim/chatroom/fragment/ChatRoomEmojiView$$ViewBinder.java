/*
 * Binds ChatRoomEmojiView's one GridView field, mGv, to the R.id.gv view with ButterKnife. unbind
 * clears it again, so the fragment drops the grid once its view is destroyed.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomEmojiView$$ViewBinder<T extends ChatRoomEmojiView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv, "field 'mGv'");
        target.mGv = finder.castView(view, R.id.gv, "field 'mGv'");
    }

    @Override
    public void unbind(T target) {
        target.mGv = null;
    }
}
