/*
 * Request carrying three string ids: current room, summary and button.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqDesChatRoom extends BaseReqEntity {
    public Option options = new Option();
    public static class Option {
        public String curRoomId;
        public String summaryId;
        public String btnId;
    }
}
