/*
 * Carries only a stage value, as a string, in its options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOpenRedPackListBean extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String stage;
    }
}
