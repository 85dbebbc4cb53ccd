/*
 * Binds the four container fields of ChatRoomLuckyGiftLayout to their views by id once the layout
 * is inflated, and clears them again on unbind.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomLuckyGiftLayout$$ViewBinder<T extends ChatRoomLuckyGiftLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is required, so binding fails if the inflated layout lacks any of these ids.
        target.mLlContainerTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container_top, "field 'mLlContainerTop'"), R.id.ll_container_top, "field 'mLlContainerTop'");
        target.mLlContainerBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container_bottom, "field 'mLlContainerBottom'"), R.id.ll_container_bottom, "field 'mLlContainerBottom'");
        target.mRlRoot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'"), R.id.rl_root, "field 'mRlRoot'");
        target.mLlContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    }

    /**
     * The layout's animation listeners test mRlRoot for null, so clearing these fields stops them
     * after release.
     */
    @Override
    public void unbind(T target) {
        target.mLlContainerTop = null;
        target.mLlContainerBottom = null;
        target.mRlRoot = null;
        target.mLlContainer = null;
    }
}
