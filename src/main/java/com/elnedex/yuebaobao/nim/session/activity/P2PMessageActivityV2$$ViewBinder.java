/*
 * Connects the chat screen's view fields and its click handling to the inflated layout. bind looks
 * up each view by id in source, casts it to the field's type and assigns it on the target. For six
 * of the views it also installs a debouncing listener that forwards the click to the target's
 * single onClick, which then switches on the view id. unbind nulls the thirteen view fields; the
 * three views bound only for clicks have no field and are left alone.
 */
package com.elnedex.yuebaobao.nim.session.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, since every
 * field and onClick is reached through T.
 */
public class P2PMessageActivityV2$$ViewBinder<T extends P2PMessageActivityV2> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: if the id is absent from source, the finder fails and the
        // quoted text names the field in its error. A layout missing any of these ids therefore
        // stops binding at that point.
        target.mMessageFragmentContainer = finder.castView(finder.findRequiredView(source, R.id.message_fragment_container, "field 'mMessageFragmentContainer'"), R.id.message_fragment_container, "field 'mMessageFragmentContainer'");
        target.mLayoutIntoChatRoom = finder.castView(finder.findRequiredView(source, R.id.layout_into_chatroom, "field 'mLayoutIntoChatRoom'"), R.id.layout_into_chatroom, "field 'mLayoutIntoChatRoom'");
        target.mTvRoomName = finder.castView(finder.findRequiredView(source, R.id.tv_room_name, "field 'mTvRoomName'"), R.id.tv_room_name, "field 'mTvRoomName'");
        target.mAvatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
        // The looked-up view is both cast into the field and given the listener, so the local
        // variable is reused for each clickable view below.
        View view = finder.findRequiredView(source, R.id.iv_extra, "field 'mIvExtra' and method 'onClick'");
        target.mIvExtra = finder.castView(view, R.id.iv_extra, "field 'mIvExtra'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending. The flag is shared across all such listeners, so rapid taps on any of
        // these views do not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'"
        );
        view = finder.findRequiredView(source, R.id.iv_back_new, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back_new, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvHeartBeat = finder.castView(finder.findRequiredView(source, R.id.iv_heartbeat, "field 'mIvHeartBeat'"), R.id.iv_heartbeat, "field 'mIvHeartBeat'");
        view = finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention' and method 'onClick'");
        target.mTvAttention = finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutUserInfo = finder.castView(finder.findRequiredView(source, R.id.layout_user_info, "field 'mLayoutUserInfo'"), R.id.layout_user_info, "field 'mLayoutUserInfo'");
        target.mUserAvatar = finder.castView(finder.findRequiredView(source, R.id.user_avatar, "field 'mUserAvatar'"), R.id.user_avatar, "field 'mUserAvatar'");
        target.mTvUserInfo = finder.castView(finder.findRequiredView(source, R.id.tv_user_info, "field 'mTvUserInfo'"), R.id.tv_user_info, "field 'mTvUserInfo'");
        target.mIvLock = finder.castView(finder.findRequiredView(source, R.id.iv_lock, "field 'mIvLock'"), R.id.iv_lock, "field 'mIvLock'");
        // This button, like the two close buttons after it, is bound only for its click. No field
        // receives it, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_into_chat, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_close_chatroom_window, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_close_chatroom_window2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Nulling the fields lets the views be collected after the target is torn down; the listeners
     * set on the views themselves stay attached.
     */
    @Override
    public void unbind(T target) {
        target.mMessageFragmentContainer = null;
        target.mLayoutIntoChatRoom = null;
        target.mTvRoomName = null;
        target.mAvatar = null;
        target.mIvExtra = null;
        target.mTvTitle = null;
        target.mIvBack = null;
        target.mIvHeartBeat = null;
        target.mTvAttention = null;
        target.mLayoutUserInfo = null;
        target.mUserAvatar = null;
        target.mTvUserInfo = null;
        target.mIvLock = null;
    }
}
