/*
 * Request sending one type string in its options; the field note lists its two values.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 获取充值信息
 */
public class ReqGetRechargeInfo extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        //充值0，付费1
        public String type;
    }
}
