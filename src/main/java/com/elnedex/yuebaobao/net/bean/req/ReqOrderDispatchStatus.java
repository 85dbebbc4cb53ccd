/*
 * Carries dispatch ids in one string, a target status and a room id.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class  ReqOrderDispatchStatus extends BaseReqEntity {
    public Option options = new Option();
    public static class Option{
        public String dispatchIds;
        public String dispatchStatus;
        public String roomId;
    }
}
