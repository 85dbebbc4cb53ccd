/*
 * Carries no parameters; its options object has no fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

//充值信息
public class ReqRechargeInfo extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
    }
}
