/*
 * Request whose options carry only a type string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/** 获取房主助手 */
public class ReqChatRoomGetTask extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
        public String type;// 1表示4.0号码推广，2表示消息推送
    }
}
