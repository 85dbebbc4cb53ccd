/*
 * Contract a recent-contacts screen uses to get the digest text and label for each RecentContact
 * and to report selection, long presses, unread count changes and data changes.
 */
package com.elnedex.yuebaobao.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 最近联系人会话界面回调接口
 */
public interface RecentContactCallback {

    /**
     * 获取消息摘要
     *
     * @param attachment
     * @param recent
     */
    String getAttachmentDigest(MsgAttachment attachment, RecentContact recent);

    /**
     * @param recent
     */
    String getItemLabel(RecentContact recent);

    /**
     * @param recent
     */
    void onItemSelected(RecentContact recent);

    void onUnreadChanged(int unread);

    void onItemLongPressed(RecentContact recent);

    void onDataChanged();

}
