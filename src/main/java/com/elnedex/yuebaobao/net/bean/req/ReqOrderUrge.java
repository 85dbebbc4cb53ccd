/*
 * Carries only the order id to urge, as a string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 派单列表 --催单
 */
public class ReqOrderUrge extends BaseReqEntity {
    public Option options = new Option();
    public static class Option{
        public String orderId;
    }
}
