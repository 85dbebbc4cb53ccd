/*
 * Holds a single obj string in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUploadFileToken extends BaseReqEntity {
    public Option options = new Option();

    public static class Option{
        public String obj;
    }
}
