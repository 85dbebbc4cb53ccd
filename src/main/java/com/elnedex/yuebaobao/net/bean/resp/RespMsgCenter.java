/*
 * Holds the message-centre list, one entry per account with its icon, content preview, time and
 * unread count.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespMsgCenter {
    /**
     * account : oneServiceAccount
     * iconName :
     * iconUrl :
     * type : 10
     * sort : 1
     * content : 消息内容
     * iconType : 1
     * time : 111
     * unReadCount : 1
     */

    public List<MessageListBean> messageList;

    public static class MessageListBean {
        public String account;
        public String iconName;
        public String iconUrl;
        public String type;
        /**
         * sort and unReadCount are ints, while type, iconType and time arrive as strings.
         */
        public int sort;
        public String content;
        public String iconType;
        public String time;
        public int unReadCount;
    }
}
