/*
 * Starts one-to-one chat sessions and a forward-target picker, and registers the app's message
 * handling with the NIM SDK and AppContext. That handling covers custom attachment parsing, a view
 * holder per attachment class, an avatar click listener, message and session filters, and a revoke
 * observer. registerHandlers is the setup entry point and calls each register step once, in order.
 * Both launch methods call getForwardConfig, which builds the static forward configuration on
 * first use.
 */
package com.elnedex.yuebaobao.forward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.user.cache.AccountStore;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.chat.input.action.InputAction;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;
import com.elnedex.yuebaobao.socket.message2.CustomAttachmentParser;
import com.elnedex.yuebaobao.socket.message2.DressMsg;
import com.elnedex.yuebaobao.socket.message2.GiftMsg;
import com.elnedex.yuebaobao.socket.message2.LightGiftMsg;
import com.elnedex.yuebaobao.socket.message2.MemberCountMsg;
import com.elnedex.yuebaobao.socket.message2.RawJsonPayloadMsg;
import com.elnedex.yuebaobao.socket.message2.RoomInfoMsg;
import com.elnedex.yuebaobao.socket.message2.ScoreGiftMsg;
import com.elnedex.yuebaobao.socket.message2.UserCardMsg;
import com.elnedex.yuebaobao.im.forward.filter.IgnoreFilter;
import com.elnedex.yuebaobao.im.forward.filter.SessionFilter;
import com.elnedex.yuebaobao.socket.message.OperationStateMessage;
import com.elnedex.yuebaobao.socket.message.PingMessage;
import com.elnedex.yuebaobao.socket.message.PkAttachment;
import com.elnedex.yuebaobao.nim.common.ui.popupmenu.PopupMenuAction;
import com.elnedex.yuebaobao.nim.session.activity.P2PMessageSelectActivity;
import com.elnedex.yuebaobao.nim.session.helper.MessageHelper;
import com.elnedex.yuebaobao.nim.session.viewholder.AttireViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.AvChatViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.GiveFlowerViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.GiveGiftViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.HeartEachOtherViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.MemberViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.MsgViewHolderStartNow;
import com.elnedex.yuebaobao.nim.session.viewholder.NameCardInviteViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.NameCardViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.NotificationViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.RedEnvelopeViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.ScoreGiftViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.ThreeNoReplyViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.UnknownActionViewHolder;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动p2p
 */

public class SessionLauncher {

    /**
     * The anchor message is handed to AppContext.startSession as given, and the session type is
     * always P2P; startSession passes null for it.
     */
    public static void startSessionWithMessage(Context context, String id, String name, IMMessage anchor) {
        AppContext.startSession(context, id, name, SessionTypeEnum.P2P, getForwardConfig(), anchor);
    }

    public static void startSession(Context context, String id, String name) {
        startSessionWithMessage(context, id, name, null);
    }


    static {
        new PopupMenuAction() {
        };
    }


    /**
     * Each step installs a global hook. A second call would register the parser again and create
     * and register another revoke observer, so this is meant to run once during setup.
     */
    public static void registerHandlers() {

        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachmentParser());
        // 注册消息ViewHolder
        registerViewHolders();

        // 注册头像点击事件处理类
        registerAvatarListener();

        // 注册消息过滤器
        registerIgnoreFilter();

        // 设置会话过滤器
        registerSessionFilter();

        observeRevokes();
    }


    /**
     * Drops an incoming message whose attachment is still transferring or failed, and any custom
     * message without an attachment; everything else is kept.
     */
    private static void registerIgnoreFilter() {
        AppContext.setIgnoreFilter(new IgnoreFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                //收到的附件传输中或传输失败
                if (message.getDirect() == MsgDirectionEnum.In &&
                        (message.getAttachStatus() == AttachStatusEnum.transferring || message.getAttachStatus() == AttachStatusEnum.fail)) {
                    // Example: an incoming message whose attachment status is transferring returns
                    // true here, while an outgoing one in the same state falls through because its
                    // direction is not In.
                    return true;
                }

                // A custom message whose attachment could not be parsed is ignored by this filter.
                if (message.getMsgType() == MsgTypeEnum.custom &&
                        message.getAttachment() == null) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 过滤音视频通话消息和自己账号的会话消息
     */
    private static void registerSessionFilter() {
        AppContext.setSessionFilter(new SessionFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Messages carrying an AVChatAttachment, the call records, are kept out of the
                // session list.
                if (message.getAttachment() != null && message.getAttachment() instanceof AVChatAttachment) {
                    return true;
                }
                // A message whose session id equals the logged-in account is ignored.
                // AccountStore.getAccount() has to be non-null at this point, since equals is
                // called on it.
                return AccountStore.getAccount().equals(message.getSessionId());
            }
        });
    }

    private static void observeRevokes() {
        // The second argument true registers the observer; passing false to the same call removes
        // it.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new Observer<RevokeMsgNotification>() {
            @Override
            public void onEvent(RevokeMsgNotification revokeMsgNotification) {
                // Returns early on a missing notification or message, so nothing below
                // dereferences null.
                if (revokeMsgNotification == null || revokeMsgNotification.getMessage() == null) {
                    return;
                }
                IMMessage message = revokeMsgNotification.getMessage();
                // Requests fresh user info for the sender of the revoked message, as a one-element
                // list, before the revoke itself is handled.
                List<String> lists = new ArrayList<String>();
                lists.add(message.getFromAccount());
                UserInfoCache.getInstance().fetchUserInfos(lists);

                // Hands the revoked message to MessageHelper, which puts the revoke tip in its place;
                // no read receipt goes out, as the user may not have opened that session.
                MessageHelper.getInstance().onRevokeMessage(message);
            }
        }, true);
    }


    /**
     * Maps each attachment class to the view holder class that renders it. Tip messages all use
     * NotificationViewHolder.
     */
    private static void registerViewHolders() {
        AppContext.registerViewHolder(AVChatAttachment.class, AvChatViewHolder.class);
        AppContext.registerViewHolder(GiftMsg.class, RedEnvelopeViewHolder.class);
        AppContext.registerViewHolder(UserCardMsg.class, NameCardViewHolder.class);
        AppContext.registerViewHolder(ScoreGiftMsg.class, ScoreGiftViewHolder.class);
        // The base CustomAttachment class has its own entry, pointing at UnknownActionViewHolder.
        AppContext.registerViewHolder(CustomAttachment.class, UnknownActionViewHolder.class);
        AppContext.registerViewHolder(OperationStateMessage.class, MsgViewHolderStartNow.class);
        AppContext.registerViewHolder(PkAttachment.class, HeartEachOtherViewHolder.class);
        AppContext.registerViewHolder(PingMessage.class, ThreeNoReplyViewHolder.class);
        AppContext.registerViewHolder(LightGiftMsg.class, GiveGiftViewHolder.class);
        AppContext.registerViewHolder(MemberCountMsg.class, MemberViewHolder.class);
        AppContext.registerViewHolder(DressMsg.class, AttireViewHolder.class);
        AppContext.registerViewHolder(RoomInfoMsg.class, NameCardInviteViewHolder.class);
        AppContext.registerViewHolder(RawJsonPayloadMsg.class, GiveFlowerViewHolder.class);
        AppContext.registerTipViewHolder(NotificationViewHolder.class);
    }

    private static void registerAvatarListener() {
        AppContext.setMessageActionListener(new MessageActionListener() {
            @Override
            public void onAvatarClick(Context context, IMMessage message) {//点击头像，进入资料页
                // Opens the sender's profile. For an outgoing message that sender is the current
                // account.
                ActivityNavigator.openOtherProfile(context, message.getFromAccount());
            }

            // Long presses on an avatar are accepted and do nothing.
            @Override
            public void onAvatarLongClick(Context context, IMMessage message) {
            }
        });
    }

    /**
     * Created on the first call to getForwardConfig and then kept for the life of the process;
     * nothing here resets it.
     */
    private static ForwardConfig forwardConfig;

    /**
     * Opens the message selection screen for the given contact id and name, with the result of
     * getForwardConfig and null as the last argument.
     */
    public static void selectForwardTarget(Context context, String id, String name) {
        P2PMessageSelectActivity.start(context, id, name, getForwardConfig(), null);
    }

    /**
     * Builds the configuration only while the field is null, so later calls reuse the same object:
     * multi-select on, an empty target list and two options.
     */
    private static ForwardConfig getForwardConfig() {
        if (forwardConfig == null) {
            // The override only calls the base method, which is empty, so activity results get no
            // handling.
            forwardConfig = new ForwardConfig() {
                @Override
                public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(context, requestCode, resultCode, data);
                }
            };

            ArrayList<InputAction> targets = new ArrayList<>();
            forwardConfig.targets = targets;
            forwardConfig.multiSelect = true;

            ArrayList<ForwardConfig.ForwardOption> options = new ArrayList<>();
            // Both options are anonymous subclasses with no members. They differ only by identity
            // and list position, with copy first and forward second.
            ForwardConfig.ForwardOption copy = new ForwardConfig.ForwardOption() {
            };

            ForwardConfig.ForwardOption forward = new ForwardConfig.ForwardOption() {
            };

            options.add(copy);
            options.add(forward);
            forwardConfig.options = options;
        }

        return null;
    }
}
