/*
 * Request for earpiece feedback that sends a room id and start times in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 听筒反馈
 */
public class ReqMusicReuslt extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {

        public String roomId;
        public String startTimes; // 麦序
    }
}
