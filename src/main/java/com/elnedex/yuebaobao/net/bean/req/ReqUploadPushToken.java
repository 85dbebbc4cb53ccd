/*
 * Holds one pushToken string in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUploadPushToken extends BaseReqEntity {

    public Option options = new Option();

    public static class Option{
        public String pushToken;
    }
}
