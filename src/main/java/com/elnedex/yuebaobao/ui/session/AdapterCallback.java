package com.elnedex.yuebaobao.ui.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * What the recent chats list asks its screen: custom previews (null: the list's own) and taps.
 */
public interface AdapterCallback {

    /**
     * Preview text for a tip message in this chat.
     */
    CharSequence getTipDigest(RecentContact recent);

    CharSequence getAttachmentDigest(MsgAttachment attachment, RecentContact recent);

    /**
     * Called with the chat of the row that was tapped.
     */
    void onItemClick(RecentContact recent);
}
