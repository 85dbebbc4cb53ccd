/*
 * Prepares NIM chat-room messages for display. It marks messages to be kept in history, prunes
 * history lists by time and by attachment type, and fills in display text for gift messages.
 * filterMessages walks a list from the end, drops messages older than the cutoff and those
 * isDisplayable rejects, and expands a gift sent several times into repeated entries.
 * isDisplayable works as a whitelist by message type and attachment class. For gift attachments it
 * calls setRedEnvelopeContent, so checking a message can change its content.
 */
package com.elnedex.yuebaobao.util;

import android.text.TextUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver;
import com.elnedex.yuebaobao.socket.message.GiftAttachment;
import com.elnedex.yuebaobao.socket.message.GiftSendMessage;
import com.elnedex.yuebaobao.socket.message.ChatMessage;
import com.elnedex.yuebaobao.socket.message.GameActionMessage;
import com.elnedex.yuebaobao.socket.message.GameShakerMessage;
import com.elnedex.yuebaobao.socket.message.LuckyBagMessage;
import com.elnedex.yuebaobao.socket.message.LuckyGiftAttachment;
import com.elnedex.yuebaobao.socket.message.NoBodyMessage;
import com.elnedex.yuebaobao.socket.message.PkResultMessage;
import com.elnedex.yuebaobao.socket.message.PropPriceMessage;
import com.elnedex.yuebaobao.socket.message.RoomInfoMessage;
import com.elnedex.yuebaobao.socket.message.ThemeMessage;
import com.elnedex.yuebaobao.socket.message.UserStateMessage;
import com.elnedex.yuebaobao.socket.message2.AnonymousRoomJoinMsg;
import com.elnedex.yuebaobao.socket.message2.AnonymousRoomLeaveMsg;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChatRoomMessageFilter {

    /**
     * Because shouldSkipHistory returns false, every message gets skipHistory set to false. An
     * existing config is reused so its other fields are kept, and the same message instance is
     * returned.
     */
    public static ChatRoomMessage enableHistory(ChatRoomMessage message) {
        if (!shouldSkipHistory(message)) {
            CustomChatRoomMessageConfig config = message.getChatRoomConfig();
            if (config == null) {
                config = new CustomChatRoomMessageConfig();
            }
            config.skipHistory = false;
            message.setChatRoomConfig(config);
        }

        return message;
    }

    /**
     * Always returns false, so enableHistory marks every message for history.
     */
    public static boolean shouldSkipHistory(ChatRoomMessage message) {
        // 目前没限制
        return false;
    }

    /**
     * Changes the list in place. A message whose time equals timeTag is kept, and only strictly
     * earlier ones are removed.
     */
    public static void filterMessages(List<ChatRoomMessage> list, long timeTag) {
        //移除早于时间点或不显示的消息，并把多次赠送的礼物消息拆成多条
        ChatRoomMessage msg;
        // Walking from the end means a removal at i shifts only entries already visited. Copies
        // inserted at i also land in the already-visited range, so they are never checked again.
        for (int i = list.size() - 1; i > -1; i--) {
            if (list.get(i).getTime() < timeTag) {
                list.remove(i);
            } else if (!isDisplayable(list.get(i))) {
                list.remove(i);
            } else if (list.get(i).getAttachment() != null && list.get(i).getAttachment() instanceof GiftAttachment) {
                GiftAttachment gift = (GiftAttachment) list.get(i).getAttachment();
                int times = gift.times;
                if (times > 1) {
                    // The total count is split per send using integer division: count 10 with
                    // times 5 becomes 2, and count 7 with times 2 becomes 3.
                    gift.setCount(gift.getCount() / times);
                    gift.times = 1;
                    msg = list.get(i);
                    list.remove(i);
                    // The same message object is inserted times times, so every entry shares one
                    // attachment. For example, times 3 puts three references at i, i+1 and i+2.
                    for (int j = 0; j < times; j++) {
                        list.add(i, msg);
                    }
                }
            }
        }
    }

    //显示消息列表
    public static boolean isDisplayable(@NotNull ChatRoomMessage msg) {
        // Text messages are always shown.
        if (MsgTypeEnum.text.equals(msg.getMsgType())) {
            return true;
        }

        // Of the notifications, only manager-added and member-kicked are shown; every other
        // notification type is hidden.
        if (MsgTypeEnum.notification.equals(msg.getMsgType())) {
            if (msg.getAttachment() != null && msg.getAttachment() instanceof ChatRoomNotificationAttachment) {
                ChatRoomNotificationAttachment notificationAttachment = (ChatRoomNotificationAttachment) msg.getAttachment();
                if (NotificationType.ChatRoomManagerAdd == notificationAttachment.getType()) {
                    return true;
                }

                if (NotificationType.ChatRoomMemberKicked == notificationAttachment.getType()) {
                    return true;
                }
            }

            return false;
        } else {
            // A non-notification message without an attachment is hidden.
            if (msg.getAttachment() != null) {
                if (msg.getAttachment() instanceof PkResultMessage) {
                    return true;
                }

                if (msg.getAttachment() instanceof UserStateMessage) {
                    return true;
                }

                if (msg.getAttachment() instanceof RoomInfoMessage) {
                    return true;
                }

                if (msg.getAttachment() instanceof PropPriceMessage) {
                    return true;
                }

                if (msg.getAttachment() instanceof GiftSendMessage) {
                    return true;
                }

                if (msg.getAttachment() instanceof ChatMessage) {
                    return true;
                }

                if (msg.getAttachment() instanceof GameShakerMessage) {
                    return true;
                }

                if (msg.getAttachment() instanceof GameActionMessage) {
                    return true;
                }

                // This check comes before the GiftAttachment check, so an attachment that is both
                // is hidden rather than shown.
                if (msg.getAttachment() instanceof LuckyGiftAttachment) {
                    return false;
                }

                //礼物消息需要补上显示内容
                if (msg.getAttachment() instanceof GiftAttachment) {
                    // This call sets the message content as a side effect of checking whether it
                    // can be shown.
                    setRedEnvelopeContent(msg);
                    return true;
                }

                if (msg.getAttachment() instanceof LuckyBagMessage) {
                    return true;
                }

                if (msg.getAttachment() instanceof NoBodyMessage) {
                    return true;
                }

                if (msg.getAttachment() instanceof AnonymousRoomJoinMsg) {
                    return true;
                }

                if (msg.getAttachment() instanceof AnonymousRoomLeaveMsg) {
                    return true;
                }

                if (msg.getAttachment() instanceof ThemeMessage) {
                    return true;
                }
            }
            // Any attachment class not listed above is hidden.
            return false;
        }
    }

    /**
     * The attachment must be a GiftAttachment, or the cast throws, and getPresentType must not be
     * null. In every branch a non-empty gift name wins. Types other than the three listed leave
     * the content unchanged.
     */
    public static void setRedEnvelopeContent(ChatRoomMessage msg) {
        GiftAttachment gift = (GiftAttachment) msg.getAttachment();
        String toUserId = gift.getToUserId();
        GiftTypeResolver type = gift.getPresentType();
        String scoreId = gift.getScoreId();
        String giftName = TextUtils.isEmpty(gift.getGiftName()) ? null : gift.getGiftName();

        // The first two branches compare numeric values, while the last compares the enum constant
        // itself.
        if (type.getValue() == GiftTypeResolver.RED_ENVELOPE.getValue()) {
            boolean isEndMsg = gift.isEndMsg();
            if (!TextUtils.isEmpty(giftName)) {
                msg.setContent(giftName);
            } else {
                if (gift.isDiamond()) {
                    // For example, a diamond gift with sendMoney 100 shows "100钻石"; otherwise the
                    // amount is formatted with a "¥" prefix.
                    msg.setContent(gift.getSendMoney() + "钻石");
                } else {
                    msg.setContent("¥" + AppUtils2.formatMoney(gift.getSendMoney()));
                }
            }
        } else if (type.getValue() == GiftTypeResolver.SCORE_GIFT.getValue()) {
            if (!TextUtils.isEmpty(giftName)) {
                msg.setContent(giftName);
            } else {
                // For example, sendScore 50 shows "50金币礼物".
                msg.setContent(gift.getSendScore() + "金币礼物");
            }
        } else if (type == GiftTypeResolver.RED_ENVELOPE_END) {
            if (!TextUtils.isEmpty(giftName)) {
                msg.setContent(giftName);
            } else {
                msg.setContent("钻石礼物");
            }
        }
    }


}
