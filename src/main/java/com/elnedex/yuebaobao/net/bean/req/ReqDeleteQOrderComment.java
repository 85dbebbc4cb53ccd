/*
 * Request carrying commentIds as a single string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqDeleteQOrderComment extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
        public String commentIds;
    }
}
