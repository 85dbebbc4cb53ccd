/*
 * Daily mission request whose options carry only the room id.
 */
package com.elnedex.yuebaobao.net.bean.req;

/** 获取每日任务 req */

public class ReqChatRoomDailyMission extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
        public String roomId;
    }
}
