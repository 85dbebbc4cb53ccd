/*
 * Request whose only parameter, a room id, sits in its options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqGetApplyMicUserList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {

        /**
         * 房间Id
         */
        public String roomId;
    }
}
