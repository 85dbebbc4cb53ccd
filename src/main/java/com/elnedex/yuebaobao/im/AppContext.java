package com.elnedex.yuebaobao.im;

import android.content.Context;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.app.AppContextHolder;
import com.elnedex.yuebaobao.forward.ForwardConfig;
import com.elnedex.yuebaobao.forward.MessageActionListener;
import com.elnedex.yuebaobao.im.forward.filter.IgnoreFilter;
import com.elnedex.yuebaobao.im.forward.filter.SessionFilter;
import com.elnedex.yuebaobao.nim.session.activity.P2PMessageActivityV2;
import com.elnedex.yuebaobao.nim.session.viewholder.BaseMessageViewHolder;
import com.elnedex.yuebaobao.nim.session.viewholder.MsgViewHolderFactory;
import com.elnedex.yuebaobao.user.cache.AccountStore;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;

/**
 * Process-wide settings of the chat screens: the app context, the logged-in IM account, the user
 * info source, message view holders, filters and the avatar action listener.
 */
public class AppContext {

    /**
     * Each of these is null until its setter is called, so the getters may return null.
     */
    private static IgnoreFilter ignoreFilter;
    private static SessionFilter sessionFilter;
    private static MessageActionListener messageActionListener;

    public static Context getContext() {
        return AppContextHolder.getAppContext();
    }

    /**
     * The IM account logged in; "" before login.
     */
    public static String getAccount() {
        return AccountStore.getAccount();
    }

    public static UserInfoCache getUserInfoProvider() {
        return UserInfoCache.getInstance();
    }

    /**
     * No push text customization is installed; callers then keep the message's own push fields.
     */
    public static PushContentProvider getPushContentProvider() {
        return null;
    }

    /**
     * No message converter is installed; callers then keep the message's own push fields.
     */
    public static ImMessageConverter getMessageConverter() {
        return null;
    }

    public static ImMessageConverter getSessionCallback() {
        // Returns the same null as getMessageConverter; callers of either must handle null.
        return getMessageConverter();
    }

    public static MessageActionListener getTeamProvider() {
        // Returns the listener stored by setMessageActionListener, or null if none was set.
        return messageActionListener;
    }

    public static void setMessageActionListener(MessageActionListener listener) {
        // Replaces any earlier listener; passing null removes it.
        messageActionListener = listener;
    }

    public static IgnoreFilter getIgnoreFilter() {
        return ignoreFilter;
    }

    public static void setIgnoreFilter(IgnoreFilter filter) {
        ignoreFilter = filter;
    }

    public static SessionFilter getSessionFilter() {
        return sessionFilter;
    }

    public static void setSessionFilter(SessionFilter filter) {
        sessionFilter = filter;
    }

    public static void registerViewHolder(Class<? extends MsgAttachment> attachment, Class<? extends BaseMessageViewHolder> viewHolder) {
        // Forwards to MsgViewHolderFactory; nothing is stored in this class.
        MsgViewHolderFactory.register(attachment, viewHolder);
    }

    public static void registerTipViewHolder(Class<? extends BaseMessageViewHolder> viewHolder) {
        MsgViewHolderFactory.setTipViewHolder(viewHolder);
    }

    /**
     * Opens the chat with the account; only one-to-one chats exist in this app.
     */
    public static void startSession(Context context, String account, String name, SessionTypeEnum sessionType,
                                    ForwardConfig config, IMMessage anchor) {
        // sessionType is not passed on: any session type opens P2PMessageActivityV2.
        P2PMessageActivityV2.launch(context, account, name, config, anchor);
    }
}
