/*
 * Paged charm ranking request; rowStart and rows both default to 0 when unset.
 */
package com.elnedex.yuebaobao.net.bean.req;

/** 魅力榜列表 */
public class ReqCharmRank extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
        public int rowStart;
        public int rows;
    }
}
