/*
 * Turns the JSON text of a custom IM message into an attachment object, and builds that text for
 * sending. parse reads the integer type, picks one class for it in a single switch, then lets the
 * new instance load the data object. wrapAttachment produces the matching type-and-data form that
 * CustomAttachment.toJson sends. A class whose constructor passes the same number as its case,
 * such as ColorMarkAttachment with 115, parses back into its own type.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.elnedex.yuebaobao.socket.message.AnonymousGiftMessage;
import com.elnedex.yuebaobao.socket.message.ChatMessage;
import com.elnedex.yuebaobao.socket.message.ChatRoomChoiceMessage;
import com.elnedex.yuebaobao.socket.message.ChatRoomInfoMessage;
import com.elnedex.yuebaobao.socket.message.ChatStatsMessage;
import com.elnedex.yuebaobao.socket.message.DispatchStatusMessage;
import com.elnedex.yuebaobao.socket.message.DynamicMessage;
import com.elnedex.yuebaobao.socket.message.EmojiMessage;
import com.elnedex.yuebaobao.socket.message.EmptyJsonMessage;
import com.elnedex.yuebaobao.socket.message.GameActionMessage;
import com.elnedex.yuebaobao.socket.message.GameShakerMessage;
import com.elnedex.yuebaobao.socket.message.GiftAttachment;
import com.elnedex.yuebaobao.socket.message.GiftBannerMessage;
import com.elnedex.yuebaobao.socket.message.GiftNoticeMessage;
import com.elnedex.yuebaobao.socket.message.GiftNotifyMessage;
import com.elnedex.yuebaobao.socket.message.GiftSendMessage;
import com.elnedex.yuebaobao.socket.message.GuardMessage;
import com.elnedex.yuebaobao.socket.message.ImageUrlMessage;
import com.elnedex.yuebaobao.socket.message.LuckyBagMessage;
import com.elnedex.yuebaobao.socket.message.LuckyGiftAttachment;
import com.elnedex.yuebaobao.socket.message.MinuteNoticeMessage;
import com.elnedex.yuebaobao.socket.message.NewGiftAttachment;
import com.elnedex.yuebaobao.socket.message.NoBodyMessage;
import com.elnedex.yuebaobao.socket.message.OilDiamondMessage;
import com.elnedex.yuebaobao.socket.message.OperationStateMessage;
import com.elnedex.yuebaobao.socket.message.OtherUserMessage;
import com.elnedex.yuebaobao.socket.message.PkAttachment;
import com.elnedex.yuebaobao.socket.message.PkInfoMessage;
import com.elnedex.yuebaobao.socket.message.PkResultMessage;
import com.elnedex.yuebaobao.socket.message.PrizeMessage;
import com.elnedex.yuebaobao.socket.message.PropPriceMessage;
import com.elnedex.yuebaobao.socket.message.RankMessage;
import com.elnedex.yuebaobao.socket.message.RoomBackgroundMessage;
import com.elnedex.yuebaobao.socket.message.RoomInfoMessage;
import com.elnedex.yuebaobao.socket.message.RoomJumpMessage;
import com.elnedex.yuebaobao.socket.message.RoomMarkMessage;
import com.elnedex.yuebaobao.socket.message.RoomTransferMessage;
import com.elnedex.yuebaobao.socket.message.SeatInfoMessage;
import com.elnedex.yuebaobao.socket.message.SeatStateMessage;
import com.elnedex.yuebaobao.socket.message.SeatUserMessage;
import com.elnedex.yuebaobao.socket.message.SongQueueMessage;
import com.elnedex.yuebaobao.socket.message.ThemeMessage;
import com.elnedex.yuebaobao.socket.message.UserStateMessage;
import com.elnedex.yuebaobao.socket.message.UserStatusMessage;
import com.elnedex.yuebaobao.socket.message.VolumeMessage;

/**
 * 自定义消息解析
 * <p>
 * json自定义消息内容json格式：
 * {
 * type: 消息类型, data: 消息内容
 * }
 * </p>
 */
public class CustomAttachmentParser implements MsgAttachmentParser {


    /**
     * Example: wrapAttachment(115, null) gives {"type":115} with no data key; a non-null body is
     * nested as a JSON object, not as a string.
     */
    public static String wrapAttachment(int type, JSONObject data) {
        //创建json对象
        JSONObject form = new JSONObject();
        //向json对象添加属性
        form.put("type", type);
        if (data != null) {
            form.put("data", data);
        }
        return form.toString();
    }


    @Override
    public MsgAttachment parse(String json) {
        // Stays null if anything fails before a type is chosen, and the caller then receives null.
        CustomAttachment attachment = null;
        try {
            // Null or unparsable text leads to an exception here or on the next line, and the
            // catch below swallows it with attachment still null.
            JSONObject object = JSON.parseObject(json);
            // getIntValue gives 0 for a missing type; no case handles 0, so such a message takes
            // the default branch.
            int type = object.getIntValue("type");
            // A missing data key gives null, and load then leaves the new instance at its
            // defaults.
            JSONObject data = object.getJSONObject("data");
            // Only the number selects the class and each number maps to one class. Every class
            // assigned here, including those from the message package, must extend
            // CustomAttachment for the assignment to compile.
            switch (type) {
                // 判断是哪个类型的消息
                case 20:
                    // The data body plays no part in choosing the class; each instance reads its
                    // own fields later in load.
                    attachment = new UserCardMsg();
                    break;
                case 21:
                    attachment = new ScoreGiftMsg();
                    break;
                case 108:
                    attachment = new DynamicMessage();
                    break;
                case 109:
                    attachment = new RawJsonPayloadMsg();
                    break;
                case 8:
                    attachment = new GiftMsg();
                    break;
                case 47:
                    attachment = new PkAttachment();
                    break;
                case 54:
                    attachment = new GiftNotifyMessage();
                    break;
                case 61:
                    attachment = new EmojiMessage();
                    break;
                case 75:
                    attachment = new PkInfoMessage();
                    break;
                case 76:
                    attachment = new UserStateMessage();
                    break;
                case 77:
                    attachment = new PkResultMessage();
                    break;
                case 78:
                    attachment = new ImageUrlMessage();
                    break;
                case 79:
                    attachment = new RankMessage();
                    break;
                case 80:
                    attachment = new GuardMessage();
                    break;
                case 81:
                    attachment = new OtherUserMessage();
                    break;
                case 82:
                    attachment = new UserStatusMessage();
                    break;
                // 111 yields PrizeAttachment. GiftNoticeAttachment also passes 111 to its
                // constructor, but this switch never creates it.
                case 111:
                    attachment = new PrizeAttachment();
                    break;
                case 112:
                    attachment = new NickPairStateMsg();
                    break;
                case 113:
                    attachment = new ShowTextMsg();
                    break;
                case 114:
                    attachment = new SeatInfoMsg();
                    break;
                // Matches ColorMarkAttachment's super(115), so that message round-trips to its own
                // class.
                case 115:
                    attachment = new ColorMarkAttachment();
                    break;
                case 123:
                    attachment = new DispatchStatusMessage();
                    break;
                case 1000:
                    attachment = new NewGiftAttachment();
                    break;
                case 1001:
                    attachment = new AnonymousGiftMessage();
                    break;
                case 1002:
                    attachment = new LuckyBagMessage();
                    break;
                case 1003:
                    attachment = new PrizeMessage();
                    break;
                case 1004:
                    attachment = new RoomJumpMessage();
                    break;
                case 10:
                    attachment = new GiftAttachment();
                    break;
                case 11:
                    attachment = new EmptyJsonMessage();
                    break;
                case 12:
                    attachment = new SeatInfoMessage();
                    break;
                case 13:
                    attachment = new SeatUserMessage();
                    break;
                case 14:
                    attachment = new SeatStateMessage();
                    break;
                case 15:
                    attachment = new ChatStatsMessage();
                    break;
                // Matches ChatRoomAttachment's super(32).
                case 32:
                    attachment = new ChatRoomAttachment();
                    break;
                case 33:
                    attachment = new ChatRoomChoiceMessage();
                    break;
                case 34:
                    attachment = new VolumeMessage();
                    break;
                case 35:
                    attachment = new OperationStateMessage();
                    break;
                case 36:
                    attachment = new ThemeMessage();
                    break;
                case 39:
                    attachment = new ChatMessage();
                    break;
                case 40:
                    attachment = new LuckyGiftAttachment();
                    break;
                case 41:
                    attachment = new GiftBannerMessage();
                    break;
                case 42:
                    attachment = new GameShakerMessage();
                    break;
                case 43:
                    attachment = new GameActionMessage();
                    break;
                case 44:
                    attachment = new OilDiamondMessage();
                    break;
                case 50:
                    attachment = new LightGiftMsg();
                    break;
                case 51:
                    attachment = new SongQueueMessage();
                    break;
                case 52:
                    attachment = new ChatRoomInfoMessage();
                    break;
                case 71:
                    attachment = new RoomBackgroundMessage();
                    break;
                case 72:
                    attachment = new MemberCountMsg();
                    break;
                case 73:
                    attachment = new DressMsg();
                    break;
                case 85:
                    attachment = new MinuteNoticeMessage();
                    break;
                case 86:
                    attachment = new GiftNoticeMessage();
                    break;
                case 87:
                    attachment = new RoomTransferMessage();
                    break;
                case 88:
                    attachment = new RoomMarkMessage();
                    break;
                case 89:
                    attachment = new RoomInfoMessage();
                    break;
                case 90:
                    attachment = new NoBodyMessage();
                    break;
                case 91:
                    attachment = new PropPriceMessage();
                    break;
                case 103:
                    attachment = new GiftSendMessage();
                    break;
                case 104:
                    attachment = new RoomInfoMsg();
                    break;
                case 105:
                    attachment = new AnonymousRoomLeaveMsg();
                    break;
                case 106:
                    attachment = new AnonymousRoomJoinMsg();
                    break;
                // Any number without a case, including 0 for a missing type, lands here.
                default:
                    // 未知类型兜底
                    attachment = new RawJsonMsg();
                    break;
            }
            // 加载json
            attachment.load(data);
        } catch (Exception e) {
        }

        // If load threw, attachment was already assigned and the partly filled instance is
        // returned; earlier failures return null. Nothing is logged either way.
        return attachment;
    }
}
