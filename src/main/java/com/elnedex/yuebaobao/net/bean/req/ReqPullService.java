/*
 * Carries a room id and a service user id, both strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqPullService extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String serviceUserId;
    }
}
