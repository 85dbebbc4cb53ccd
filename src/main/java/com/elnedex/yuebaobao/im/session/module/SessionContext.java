package com.elnedex.yuebaobao.im.session.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.elnedex.yuebaobao.im.uikit.session.ChatView;

/**
 * One open chat: the screen hosting it, the contact and the chat view that sends its messages.
 * The chat view is reachable under the names its users know it by (proxy, chatView, container,
 * messageSender, msgService); they are all the same object.
 */
public class SessionContext {

    public final FragmentActivity activity;
    public final Context context;
    public final String account;
    public final String sessionId;
    public final SessionTypeEnum sessionType;

    public final ChatView proxy;
    public final ChatView chatView;
    public final ChatView container;
    public final ChatView messageSender;
    public final ChatView msgService;

    public SessionContext(Activity activity, String account, SessionTypeEnum sessionType, ChatView chatView) {
        this.activity = (FragmentActivity) activity;
        this.context = activity;
        this.account = account;
        this.sessionId = account;
        this.sessionType = sessionType;
        this.proxy = chatView;
        this.chatView = chatView;
        this.container = chatView;
        this.messageSender = chatView;
        this.msgService = chatView;
    }
}
