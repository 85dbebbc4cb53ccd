/*
 * Holds an id and a room id in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUseBackground extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String id;
        public String roomId;
    }
}
