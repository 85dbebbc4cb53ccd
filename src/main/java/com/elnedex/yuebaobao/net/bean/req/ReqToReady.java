/*
 * Request bean with roomId and startTimes, both strings, although the sample shows startTimes as
 * the number 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqToReady extends BaseReqEntity {
    /**
     * options : {"startTimes":0,"roomId":""}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * startTimes : 0
         * roomId :
         */

        public String startTimes;
        public String roomId;
    }
}
