/*
 * Fallback item that draws a fixed layout with no bound data.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class UnknownViewHolder extends BaseMessageViewHolder {
    protected boolean isVisibleInSession() {
        // Returns false only for chat-room sessions and true for every other session type.
        return message.getSessionType() != SessionTypeEnum.ChatRoom;
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_unknown;
    }

    @Override
    protected void initViews() {
    }
}
