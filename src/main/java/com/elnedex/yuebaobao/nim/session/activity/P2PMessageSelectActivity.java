package com.elnedex.yuebaobao.nim.session.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.forward.ForwardConfig;
import com.elnedex.yuebaobao.socket.message2.RoomInfoMsg;
import com.elnedex.yuebaobao.ui.activity.FragmentHostActivity;
import com.elnedex.yuebaobao.ui.fragment.msg.RecentContactFragment;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * Picks the private chat to share a chat room into (room id in "id", its announcement in "name"):
 * the recent chats are listed, and the one tapped gets a room card message.
 */
public class P2PMessageSelectActivity extends FragmentHostActivity {

    private static final String EXTRA_ID = "id";
    private static final String EXTRA_NAME = "name";

    /**
     * The room id and announcement travel as extras and are read back when a chat is tapped.
     */
    public static void start(Context context, String id, String name, ForwardConfig config, IMMessage anchor) {
        Intent intent = new Intent(context, P2PMessageSelectActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, name);
        // A context that is not an Activity needs NEW_TASK to start the screen.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected CharSequence getScreenTitle() {
        return "分享给好友";
    }

    @Override
    protected Fragment createFragment() {
        RecentContactFragment fragment = new RecentContactFragment();
        // Tapping a recent chat calls share with that chat's contact id.
        fragment.setSessionListener(this::share);
        return fragment;
    }

    private void share(String contactId) {
        // The card carries roomId and roomDesc, taken from the "id" and "name" extras.
        JSONObject data = new JSONObject();
        data.put("roomId", getIntent().getStringExtra(EXTRA_ID));
        data.put("roomDesc", getIntent().getStringExtra(EXTRA_NAME));
        RoomInfoMsg card = new RoomInfoMsg();
        card.load(data);
        IMMessage message = MessageBuilder.createCustomMessage(contactId, SessionTypeEnum.P2P, card);
        // false sends it as a new message, not as a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // The toast shows as soon as the send starts, without waiting for the result.
        ToastUtils.showToast("已分享");
        finishActivity();
    }
}
