/*
 * Request bean whose only parameter is apiVersion, preset to "3.3" on each Option.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 签到
 */
public class ReqSignInInfo extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String apiVersion="3.3";
    }
}
