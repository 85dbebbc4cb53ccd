/*
 * Holds one vedioId string in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVideoInfo extends BaseReqEntity {
    public Option options = new Option();

    public static class Option{
        public String vedioId;
    }
}
