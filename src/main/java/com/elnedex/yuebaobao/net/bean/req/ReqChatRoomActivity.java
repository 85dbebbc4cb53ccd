/*
 * Room activity request keyed by user and room; types, roomManagerId and flage are strings left
 * null until set.
 */
package com.elnedex.yuebaobao.net.bean.req;

/** 新版红包 活动*/
public class ReqChatRoomActivity extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String userId;
        public String roomId;
        public String types;// 1 主持人 2 房间公告
        public String roomManagerId;
        public String flage;
    }
}
