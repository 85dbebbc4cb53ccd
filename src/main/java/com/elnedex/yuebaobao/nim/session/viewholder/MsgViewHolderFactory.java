/*
 * Chooses the view holder class for a chat message. Text messages are routed by session id and
 * remote extension keys, tip messages use the class set through setTipViewHolder, and custom
 * messages are routed by a type key in the local extension. Anything not matched falls back to a
 * lookup of the attachment's class in a static registry, walking up to parent attachment types,
 * and ends at UnknownViewHolder. register and setTipViewHolder change static state, so calls to
 * them affect every later lookup.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天界面消息ViewHolder工厂
 */
public class MsgViewHolderFactory {
    /**
     * Keyed by exact attachment class; the static block fills it with four entries.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends BaseMessageViewHolder>> viewHolderByAttachment = new HashMap<>();
    private static Class<? extends BaseMessageViewHolder> tipViewHolderClass;

    static {
        register(ImageAttachment.class, PictureViewHolder.class);
        register(AudioAttachment.class, AudioViewHolder.class);
        register(VideoAttachment.class, VideoViewHolder.class);
        register(NotificationAttachment.class, NotificationViewHolder2.class);
    }

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends BaseMessageViewHolder> viewHolder) {
        // HashMap.put replaces any holder already registered for the same attachment class.
        viewHolderByAttachment.put(attach, viewHolder);
    }

    public static void setTipViewHolder(Class<? extends BaseMessageViewHolder> viewHolder) {
        tipViewHolderClass = viewHolder;
    }

    /**
     * 返回默认的ViewHolder类型。若有自定义的MsgAttachment，则以下步骤：
     * <ul>
     * <li>1.增加对应的MsgViewHolder，继承自BaseMessageViewHolder
     * <li>2.通过MsgViewHolderFactory.register将其注册
     * </ul>
     */
    public static Class<? extends BaseMessageViewHolder> getViewHolderClass(IMMessage message) {
        Class<? extends BaseMessageViewHolder> defaultViewHolder = UnknownViewHolder.class;
        // 如果是Text类型，需要特殊判断一下
        if (message.getMsgType() == MsgTypeEnum.text) {
            // In these two sessions, a text message becomes MsgViewHolderHelper only when isAssist
            // is "1"; otherwise it drops to TextViewHolder without reading actionType.
            if(TextUtils.equals(message.getSessionId(), "33333333") ||
            		TextUtils.equals(message.getSessionId(), "12345678")
           ) {
                Map<String, Object> map = message.getRemoteExtension();
                if(map != null && TextUtils.equals((String)map.get("isAssist"), "1")){//存在 isAssist 字段，1表示是特定消息
                    return MsgViewHolderHelper.class;
                }
			} else {
                Map<String, Object> map = message.getRemoteExtension();
                // The key's presence is enough: a key with a null or unlisted String value still
                // yields UnknownActionViewHolder, never TextViewHolder.
                if (map != null && map.containsKey("actionType")) {

                    String type = (String) map.get("actionType");
                    if (TextUtils.equals(type, "35")) {
                        return MsgViewHolderStartNow.class;
                    }
                    else if (TextUtils.equals(type, "36")) {
                        return GiveGiftViewHolder.class;
                    }
                    else if (TextUtils.equals(type, "47")) {
                        return HeartEachOtherViewHolder.class;
                    }
                    else if (TextUtils.equals(type, "48")) {
                        return HeartMessageViewHolder.class;
                    } else {
                        return UnknownActionViewHolder.class;
                    }
                }
            }
            return TextViewHolder.class;
        }else if (message.getMsgType() == MsgTypeEnum.tip) {
            // Tip messages never consult the attachment registry.
            return tipViewHolderClass == null ? defaultViewHolder : tipViewHolderClass;
        } else if (message.getMsgType() == MsgTypeEnum.custom) {

            // This branch reads the local extension, unlike the text branch; a custom message with
            // no match continues to the attachment lookup below.
            Map<String, Object> map = message.getLocalExtension();
            if (map != null) {
                String type = (String) map.get("type");
                if (TextUtils.equals(type, "three_no_reply")) {
                    return ThreeNoReplyViewHolder.class;
                } else if (TextUtils.equals(type, "dynamicMessage")) {
                    return DynamicMessageViewHolder.class;
                }
            }
        }

        Class<? extends MsgAttachment> attach = null;
        Class<? extends BaseMessageViewHolder> viewHolder = null;

        if (message.getAttachment() != null) {
            attach = message.getAttachment().getClass();
            // 按附件类型及其父类型查找已注册的ViewHolder
            while (viewHolder == null && attach != null) {
                viewHolder = viewHolderByAttachment.get(attach);
                if (viewHolder == null) {
                    attach = getParentAttachmentClass(attach);
                }
            }
        }


        return viewHolder != null ? viewHolder : defaultViewHolder;
    }

    public static int getViewHolderCount() {
        // Two more than the registered attachment count, so six with only the static
        // registrations.
        return 2 + viewHolderByAttachment.size();
    }

    /**
     * 查找MsgAttachment的父类
     */
    public static Class<? extends MsgAttachment> getParentAttachmentClass(Class<? extends MsgAttachment> attachClass) {
        // 先在父类中找一圈
        Class<?> superClass = attachClass.getSuperclass();
        // The superclass wins when it is a MsgAttachment; interfaces are checked only otherwise,
        // in declaration order, and only those declared directly on this class, since
        // getInterfaces leaves out inherited ones.
        if (superClass != null && MsgAttachment.class.isAssignableFrom(superClass)) {
            return (Class<? extends MsgAttachment>) superClass;
        }

        // 父类中没找到就去接口里面找一圈
        Class<?>[] interfaces = attachClass.getInterfaces();
        for (Class<?> itf : interfaces) {
            if (MsgAttachment.class.isAssignableFrom(itf)) {
                return (Class<? extends MsgAttachment>) itf;
            }
        }
        // Null ends the walk in getViewHolderClass.
        return null;
    }
}
