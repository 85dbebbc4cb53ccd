/*
 * Request carrying room id, start times and song id as strings in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

//抢占麦序
public class ReqGrabMic extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String startTimes;
        public String songId;
    }
}
