/*
 * Carries an id, a target user id and a type, all strings, in a non-static inner options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 开通卫士
 */
public class ReqOpenGuard extends BaseReqEntity {
    public Option options = new Option();
    public class Option {
        public String id;
        public String toUserId;
        public String type;
    }
}
