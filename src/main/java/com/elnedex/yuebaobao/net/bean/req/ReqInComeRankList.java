/*
 * Request whose options object has no fields, carrying no parameters.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 收益排行榜
 */
public class ReqInComeRankList extends BaseReqEntity{
    public Option options = new Option();

    public static class Option {
    }
}
