/*
 * Request with an empty Option, so it carries no parameters.
 */
package com.elnedex.yuebaobao.net.bean.req;

//消费等级信息
public class ReqCostLevelInfo extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
    }
}
