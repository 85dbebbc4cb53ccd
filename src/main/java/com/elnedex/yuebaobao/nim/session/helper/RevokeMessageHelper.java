package com.elnedex.yuebaobao.nim.session.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The user revoked one of their messages: the chat shows the revoke tip in its place.
 */
public class RevokeMessageHelper {

    private static final RevokeMessageHelper INSTANCE = new RevokeMessageHelper();

    public static RevokeMessageHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the message to MessageHelper, which ignores null and posts the tip.
     */
    public void onMessageRevoked(IMMessage message) {
        MessageHelper.getInstance().onRevokeMessage(message);
    }
}
