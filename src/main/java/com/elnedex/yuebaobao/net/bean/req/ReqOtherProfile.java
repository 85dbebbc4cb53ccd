/*
 * Carries a user id with params and from strings; apiVersion is preset to "3.2".
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOtherProfile extends BaseReqEntity {

    public Option options = new Option();

    public static class Option{
        public String userId;
        public String params;
        public String from;
        public String apiVersion = "3.2";
    }
}
