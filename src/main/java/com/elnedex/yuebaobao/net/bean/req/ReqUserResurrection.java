/*
 * Holds startTimes and roomId, both kept as strings, in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUserResurrection extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String startTimes;
        public String roomId;
    }
}
