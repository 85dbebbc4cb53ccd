/*
 * Request that switches a room to singer mode, with both roomId and startTimes sent as Strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 类名称    ReqChangeToSinger
 *
 */
public class ReqChangeToSinger extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {

        /**
         * "roomId":""
         */
        public String roomId;
        /**
         * "startTimes":""
         */
        public String startTimes;
    }
}
