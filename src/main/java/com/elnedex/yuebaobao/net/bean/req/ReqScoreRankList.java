/*
 * Request bean with an empty Option; no parameters are carried.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqScoreRankList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option{

    }
}
