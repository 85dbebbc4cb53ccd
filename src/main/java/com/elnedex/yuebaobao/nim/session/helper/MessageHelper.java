package com.elnedex.yuebaobao.nim.session.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.eventbus.EventSendMessage;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;

import org.greenrobot.eventbus.EventBus;

/**
 * A revoked message is replaced, in the open chat, by a tip saying who revoked it.
 */
public class MessageHelper {

    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A null message does nothing.
     */
    public void onRevokeMessage(IMMessage revoked) {
        if (revoked == null) {
            return;
        }
        // The tip looks like an incoming, already successful message from the revoker. It carries
        // the revoked message's session and time.
        IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
        tip.setContent(revokeText(revoked.getFromAccount()));
        tip.setFromAccount(revoked.getFromAccount());
        tip.setDirect(MsgDirectionEnum.In);
        tip.setStatus(MsgStatusEnum.success);
        tip.setTime(revoked.getTime());
        EventSendMessage event = new EventSendMessage();
        event.imMessage = tip;
        EventBus.getDefault().post(event);
    }

    private String revokeText(String account) {
        // When the current account revoked, the wording is first-person. Others are named by
        // display name in quotes, or by a generic word when the account or name is null or empty.
        if (TextUtils.equals(account, AppContext.getAccount())) {
            return "你撤回了一条消息";
        }
        String name = account == null ? null : UserInfoCache.getInstance().getDisplayName(account);
        return (TextUtils.isEmpty(name) ? "对方" : "\"" + name + "\"") + "撤回了一条消息";
    }
}
