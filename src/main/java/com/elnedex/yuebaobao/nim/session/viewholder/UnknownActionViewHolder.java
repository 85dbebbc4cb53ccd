/*
 * Shows any message of an unrecognised type as a fixed prompt text, through the text holder's
 * content hook.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import com.elnedex.yuebaobao.socket.message2.RawJsonMsg;

//未知消息相关类型
public class UnknownActionViewHolder extends TextViewHolder {



    @Override
    protected String getContentText() {
        RawJsonMsg msg = (RawJsonMsg) message.getAttachment();

        // 未知类型消息
        return "[当前版本不支持该消息，请升级后查看]";
    }
}
