/*
 * Carries no data of its own besides an apiVersion string preset in each new options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUserDetail extends BaseReqEntity {

    public Option options = new Option();

    public static class Option{
        public String  apiVersion = "2.0";
    }
}
