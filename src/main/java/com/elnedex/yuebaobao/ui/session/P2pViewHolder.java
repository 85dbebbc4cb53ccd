/*
 * Builds the one-line summary shown for a recent chat contact. buildSummary picks, in priority
 * order, a red gift notice, a saved draft, the text, a tip digest, a dynamic-update label and an
 * attachment digest. Where a callback is set, it is asked first. summarizeAttachment is the
 * fallback that turns a message type or custom attachment type into a bracketed label, and both
 * methods read the holder's recent contact.
 */
package com.elnedex.yuebaobao.ui.session;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.prefs.SensitiveWordFilter;
import com.elnedex.yuebaobao.db.entity.MsgDraftEntity;
import com.elnedex.yuebaobao.im.SessionManager;
import com.elnedex.yuebaobao.socket.message.DynamicMessage;
import com.elnedex.yuebaobao.socket.message.PingMessage;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.im.ChatRoomNoticeManager;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.nim.session.helper.MsgTextHelper;

import java.util.ArrayList;
import java.util.List;

public class P2pViewHolder extends ItemHolder {

    public P2pViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns a label for the recent contact's last message. The custom-type check runs first:
     * types 72, 73 and 74 in the attachment's JSON give their own labels. Any exception there,
     * including one from a null attachment or a JSON without type, is swallowed, and control falls
     * to the switch.
     */
    private String summarizeAttachment(MsgAttachment attachment) {
        try {
            JSONObject object = JSON.parseObject(attachment.toJson(false));
            if (object != null) {
                int type = object.getInteger("type");
                if (type == 72)
                    return "[会员]";
                else if (type == 73)
                    return "[装扮]";
                else if (type == 74)
                    return "[全民抢唱消息]";
            }
        } catch (Exception e) {

        }

        // The switch goes by the recent contact's message type, not by the argument; only the
        // avchat and custom branches look at the attachment passed in.
        switch (recent.getMsgType()) {
            case text:
                if (TextUtils.equals(recent.getFromAccount(), AppContext.getAccount())) {
                    return recent.getContent();
                } else {
                    return SensitiveWordFilter.getInstance().replaceSensitive(recent.getContent(), 2, "*");
                }
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case tip:
                // A tip is looked up again by its message id through a blocking query, and the
                // first stored message's content is shown. No match gives the generic notice
                // label.
                List<String> uuids = new ArrayList<>();
                uuids.add(recent.getRecentMessageId());
                List<IMMessage> msgList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgList != null && msgList.size() > 0) {
                    return msgList.get(0).getContent();
                } else {
                    return "[通知提醒]";
                }
            case notification:
                return MsgTextHelper.getNotificationText(recent.getContactId(), recent.getFromAccount(), (NotificationAttachment) recent.getAttachment());
            case avchat:
                AVChatAttachment aVChatAttachment = (AVChatAttachment) attachment;
                // A call counts as missed only when the other side placed it. A missed call placed
                // by the current account falls to the last branch and shows the plain call label.
                if (aVChatAttachment.getState() == AVChatRecordState.Missed && !recent.getFromAccount().equals(AppContext.getAccount())) {//未接电话
                    StringBuilder sb = new StringBuilder();
                    sb.append("[未接");
                    if (aVChatAttachment.getType() == AVChatType.VIDEO) {//视频电话
                        sb.append("视频电话]");
                    } else {
                        sb.append("音频电话]");
                    }
                    return sb.toString();
                } else if (aVChatAttachment.getState() == AVChatRecordState.Success) {
                    StringBuilder sb = new StringBuilder();
                    if (aVChatAttachment.getType() == AVChatType.VIDEO) {
                        sb.append("[视频电话]: ");
                    } else {
                        sb.append("[音频电话]: ");
                    }
                    sb.append(TimeFormatter.formatDuration(aVChatAttachment.getDuration()));
                    return sb.toString();
                } else {
                    if (aVChatAttachment.getType() == AVChatType.VIDEO) {
                        return "[视频电话]";
                    } else {
                        return "[音频电话]";
                    }
                }
            case custom:
                // A ping attachment gets a prompt text instead of the generic custom label.
                if (attachment instanceof PingMessage) {
                    return "对方可能在忙，扔个挑衅物试试";
                } else {
                    return "[自定义消息]";
                }
            default:
                return "[自定义消息]";
        }
    }

    /**
     * Delegates to buildSummary, so subclasses can override the summary logic.
     */
    @Override
    protected CharSequence getSummary() {
        return buildSummary();
    }

    protected CharSequence buildSummary() {

        //聊天室收到礼物
        if (recent.getUnreadCount() > 0 && ChatRoomNoticeManager.getInstance().hasGiftFrom(recent.getContactId())) {
            // Shown only when there are unread messages and the notice manager has a gift from
            // this contact, and it outranks drafts and messages.
            SpannableString giftNotice = new SpannableString(context.getString(R.string.other_party_send_gift));

            // 0xffff0000 is opaque red in ARGB, and the span covers the whole notice text.
            ForegroundColorSpan fgcolorSpan = new ForegroundColorSpan(0xffff0000);

            giftNotice.setSpan(fgcolorSpan, 0, giftNotice.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            return giftNotice;
        }

        CharSequence tipDigest = null;

        //草稿,草稿默认特殊显示，不支持自定义
        MsgDraftEntity msgDraftEntity = SessionManager.getInstance().getDraft(recent.getContactId(), recent.getSessionType().getValue());

        // A non-empty draft replaces the latest message, prefixed with the draft label; an empty
        // draft is ignored.
        if (msgDraftEntity != null && !TextUtils.isEmpty(msgDraftEntity.getContent())) {
            return "[草稿]" + msgDraftEntity.getContent();
        }


        //消息
        if (recent.getMsgType() == MsgTypeEnum.text) {
            // The account's own text is shown as sent; text from others passes through the
            // sensitive-word filter first.
            if (TextUtils.equals(recent.getFromAccount(), AppContext.getAccount())) {
                return recent.getContent();
            } else {
                return SensitiveWordFilter.getInstance().replaceSensitive(recent.getContent(), 2, "*");
            }
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            if (getCallback() != null) {
                tipDigest = getCallback().getTipDigest(recent);
            }
            // Without a callback digest, summarizeAttachment gets null. Its JSON step throws and
            // is caught, and the tip branch of its switch produces the text.
            return tipDigest == null ? summarizeAttachment(null) : tipDigest;
        } else if (recent.getAttachment() != null && recent.getAttachment() instanceof DynamicMessage) {// 更新动态
            return "[更新动态]";
        }


        //自定义消息
        CharSequence result = null;

        if (recent.getAttachment() != null) {
            if (getCallback() != null) {
                result = getCallback().getAttachmentDigest(recent.getAttachment(), recent);
            }
            // The callback's digest wins when it is not null; otherwise the attachment is
            // summarized here. A message with no attachment at all gets an empty summary.
            return result == null ? summarizeAttachment(recent.getAttachment()) : result;
        } else {
            return "";
        }
    }
}
