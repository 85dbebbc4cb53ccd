/*
 * Request carrying one int money amount, which defaults to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 送出弹幕
public class ReqChatRoomDanmaku extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int money;
    }

}
