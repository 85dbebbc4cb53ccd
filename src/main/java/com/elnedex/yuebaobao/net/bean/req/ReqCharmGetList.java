/*
 * Paged charm list request: options hold a start row, a page size and a charm type string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/** 魅力榜列表 */
public class ReqCharmGetList extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
        public int rowStart;
        public int rows;
        public String charmType;
    }
}
