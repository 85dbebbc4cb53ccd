/*
 * A profile panel for one seat user, with an avatar, a nickname and profile and attention buttons.
 * setData fills it and decides what the anonymous case shows. Button clicks go to the
 * OnGiftUserActionListener set through setListener, together with the user's id and name.
 */
package com.elnedex.yuebaobao.nim.chatroom.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.model.ChatRoomSeatUser;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView;
import com.elnedex.yuebaobao.util.FastClickChecker;

public class GiftProfileLayout extends RelativeLayout {
    @Bind(R.id.avatarLayout)
    FrameLayout avatarLayout;
    @Bind(R.id.nickTv)
    TextView nickTv;
    @Bind(R.id.profileTv)
    TouchDownTextView profileTv;
    @Bind(R.id.attentionTv)
    TouchDownTextView attentionTv;
    private ChatRoomSeatUser seatUser;
    private GiftUserLayout.OnGiftUserActionListener listener;

    public GiftProfileLayout(Context context) {
        super(context);
        inflate(context, R.layout.layout_gift_user_profile, this);
        ButterKnife.bind(this);
    }

    /**
     * When a listener is set, setData must have run before any click, because the listener
     * arguments are read from seatUser.
     */
    @OnClick({R.id.attentionTv, R.id.profileTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profileTv:
                // The click is recorded through UserApi.saveBehaviorLocally whether or not a
                // listener is set.
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击礼物列表资料按钮");
                if (listener != null) {
                    listener.onProfileClicked(seatUser.id, seatUser.name);
                }
                break;
            case R.id.attentionTv:
                // Only the attention click is throttled here; a click that FastClickChecker
                // reports as too fast returns without reaching the listener.
                if (FastClickChecker.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onAttentionClicked(seatUser.id, seatUser.name);
                }
                break;
        }
    }

    public void setData(ChatRoomSeatUser seatUser){
        this.seatUser = seatUser;
        // Each call discards the previous avatar and adds a new GiftAvatar with both its
        // background and its name shown as selected.
        avatarLayout.removeAllViews();
        GiftAvatar giftAvatar = new GiftAvatar(getContext(), this.seatUser);
        giftAvatar.updateAvatarState(true, true);
        giftAvatar.updateNameState(true, true);
        avatarLayout.addView(giftAvatar);
        boolean needsAnonymousCheck = AppPrefs.isAnonymous() && RoomDataCenter.getInstance().needsAnonymousCheck(seatUser.id, seatUser.anonymousId);
        // For an anonymous current user whose check applies to this seat user, the anonymous
        // nickname replaces the real name and the attention button is hidden; otherwise the real
        // name shows and the button is visible.
        if (needsAnonymousCheck) {
            nickTv.setText(seatUser.anonymousNickName);
            attentionTv.setVisibility(View.GONE);
        } else {
            attentionTv.setVisibility(View.VISIBLE);
            nickTv.setText(seatUser.name);
        }
    }

    public void setListener(GiftUserLayout.OnGiftUserActionListener listener) {
        this.listener = listener;
    }
}
