/*
 * Carries only a task id, held as a string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqReceiveTask extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String id;
    }
}
