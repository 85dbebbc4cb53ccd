/*
 * Holds a single flag string in a nested options object, with no paging fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqTraceWithoutMember extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String flag;
    }
}
