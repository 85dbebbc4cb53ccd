/*
 * Carries only the dispatch id, as a string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOrderDispatchLeave extends BaseReqEntity {
    public Option options = new Option();
    public static class Option{
        public String dispatchId;
    }
}
