package com.elnedex.yuebaobao.im.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.im.uikit.session.ChatView;

/**
 * A chat shown in a dialog: a {@link SessionContext} whose chat view forwards to the dialog's
 * {@link SessionModuleProxy}.
 */
public class SessionContainer extends SessionContext {

    public final SessionModuleProxy moduleProxy;

    public SessionContainer(Activity activity, String account, SessionTypeEnum sessionType, final SessionModuleProxy proxy) {
        super(activity, account, sessionType, new ChatView() {
            @Override
            public boolean sendMessage2(IMMessage message) {
                return proxy.sendMessage(message);
            }

            @Override
            public boolean isPanelHidden() {
                return proxy.isMenuHidden();
            }

            @Override
            public void onSessionRefresh() {
            }

            @Override
            public void hideInputPanel() {
                proxy.onLeave();
            }

            @Override
            public void showLoading() {
            }
        });
        this.moduleProxy = proxy;
    }
}
