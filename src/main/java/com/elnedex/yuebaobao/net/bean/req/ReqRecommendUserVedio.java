/*
 * Carries no parameters; its static options class declares no fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRecommendUserVedio extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
    }
}
