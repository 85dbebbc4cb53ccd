/*
 * Carries only the other user's id, as a string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOtherHotBlackStatus extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String otherUserId;
    }
}
