/*
 * Ranking request whose Option declares no fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

//消费排行榜
public class ReqCostRankList extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
    }
}
