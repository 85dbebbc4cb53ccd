/*
 * Holds only a room id in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUseRecommend extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
    }
}
