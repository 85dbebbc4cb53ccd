/*
 * Room list request paged by a page string and filtered by room type, with apiVersion preset to
 * "3.8".
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 房间列表更新
 */
public class ReqChatRoomListV2 extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String page;
        public String signature;
        public String roomType;
        public String apiVersion = "3.8";// 3.8
    }
}
