/*
 * Sends chat room signalling through the NIM SDK: point-to-point custom notifications carrying a
 * room id and command, custom chat room messages for seat commands and mic changes, and chat room
 * queue updates. buildMicStatusMessage notifies the room master right away and returns an
 * anonymous room message that the caller still has to send. The class holds no state; one shared
 * instance comes from a lazily created holder.
 */
package com.elnedex.yuebaobao.chatroom.manager;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.elnedex.yuebaobao.chatroom.event.MicCommand;
import com.elnedex.yuebaobao.socket.message.SeatUserMessage;
import com.elnedex.yuebaobao.socket.message2.AnonymousRoomJoinMsg;
import com.elnedex.yuebaobao.socket.message2.AnonymousRoomLeaveMsg;
import com.elnedex.yuebaobao.socket.message2.AnonymousRoomMsg;

public class ChatRoomMessageSender {

    public static ChatRoomMessageSender getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * @param isOpenMic：true打开麦克风
     * @param roomId：房间号
     * @param masterAccount:房主
     * @param target:修改麦克风的目标
     */
    public ChatRoomMessage buildMicStatusMessage(String roomId, String masterAccount, boolean isOpenMic, String target, String nick, String anonymousId, String anonymousName, String anonymousHeadImg, String anonymousHead) {
        // Opening the mic notifies the master with MASTER_OPEN_MIC and builds an
        // AnonymousRoomLeaveMsg; closing sends MASTER_CLOSE_MIC and builds an
        // AnonymousRoomJoinMsg. Both carry the same target, room, nick and anonymous profile
        // fields.
        if (isOpenMic) {
            // Sent without extra data or a callback, so its outcome is not reported here.
            sendCustomNotification(roomId, masterAccount, MicCommand.MASTER_OPEN_MIC.getValue(), null, false, null);//给房主发
            AnonymousRoomMsg anonymousRoomMsg = new AnonymousRoomLeaveMsg();//给送麦用户的群消息
            anonymousRoomMsg.setTarget(target);
            anonymousRoomMsg.setRoomId(roomId);
            anonymousRoomMsg.setNick(nick);
            anonymousRoomMsg.anonymousHeadImg = anonymousHeadImg;
            anonymousRoomMsg.anonymousName = anonymousName;
            anonymousRoomMsg.anonymousId = anonymousId;
            anonymousRoomMsg.anonymousHead = anonymousHead;
            return ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, anonymousRoomMsg);
        } else {
            sendCustomNotification(roomId, masterAccount, MicCommand.MASTER_CLOSE_MIC.getValue(), null, false, null);
            AnonymousRoomMsg anonymousRoomMsg = new AnonymousRoomJoinMsg();
            anonymousRoomMsg.setTarget(target);
            anonymousRoomMsg.setNick(nick);
            anonymousRoomMsg.setRoomId(roomId);
            anonymousRoomMsg.anonymousHeadImg = anonymousHeadImg;
            anonymousRoomMsg.anonymousName = anonymousName;
            anonymousRoomMsg.anonymousId = anonymousId;
            anonymousRoomMsg.anonymousHead = anonymousHead;
            return ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, anonymousRoomMsg);
        }
    }

    public void sendCustomNotification(String roomId,String sessionId, int command, JSONObject data, boolean useAsyncNetwork, final RequestCallback<Void> callback) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(SessionTypeEnum.P2P);

        // A null payload becomes an empty object; a given one is changed in place, and existing
        // roomid or command keys are overwritten. For room "r1" and command 5 the content is a
        // JSON object with roomid r1 and command 5.
        if (data == null) {
            data = new JSONObject();
        }
        data.put("roomid", roomId);
        data.put("command", command);
        notification.setContent(data.toString());
        // The useAsyncNetwork flag is passed straight through as the send-to-online-users-only
        // setting.
        notification.setSendToOnlineUserOnly(useAsyncNetwork);
        // The wrapper forwards success, failure code or exception to the caller's callback only
        // when one was given.
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                if (callback != null) {
                    callback.onSuccess(v);
                }
            }

            @Override
            public void onFailed(int i) {
                if (callback != null) {
                    callback.onFailed(i);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                if (callback != null) {
                    callback.onException(throwable);
                }
            }
        });
    }

    /**
     * @param noticesId  通知内容
     * @param opCode     操作码
     */
    public void sendRoomCommand(String chatRoomId, String noticesId, int opCode) {
        // The notice id and operation code travel inside a SeatUserMessage wrapped as a chat room
        // custom message; the send result is not observed.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(chatRoomId, new SeatUserMessage(noticesId, opCode));
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
    }

    /**
     * Writes one key/value entry into the room's queue; without a callback the request's outcome
     * is ignored.
     */
    public void updateQueue(String roomId, String key, String value, RequestCallback callback) {
        InvocationFuture<Void> request = NIMClient.getService(ChatRoomService.class).updateQueue(roomId, key, value);
        if (callback != null) {
            request.setCallback(callback);
        }
    }

    private static class InstanceHolder {
        static final ChatRoomMessageSender INSTANCE = new ChatRoomMessageSender();
    }
}
