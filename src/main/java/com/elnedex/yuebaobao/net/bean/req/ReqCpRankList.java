/*
 * Ranking request with an empty Option and no parameters.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqCpRankList extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
    }
}
