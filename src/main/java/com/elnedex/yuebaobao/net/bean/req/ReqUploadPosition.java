/*
 * Holds longitude and latitude as strings, not numbers, in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUploadPosition extends BaseReqEntity {
    public Option options = new Option();

    public static class Option{
        public String lon;
        public String lat;
    }

}
