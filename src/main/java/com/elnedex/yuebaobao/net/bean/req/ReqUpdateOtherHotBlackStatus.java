/*
 * Holds an int blackState and a target user id; blackState is 0 when left unset.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUpdateOtherHotBlackStatus extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int blackState;
        public String toUserId;
    }
}
