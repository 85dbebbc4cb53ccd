/*
 * Carries only a room id for an order-dispatch request.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOrderDispatch extends BaseReqEntity {
    public Option options = new Option();
    public static class Option{
        public String roomId;
    }
}
