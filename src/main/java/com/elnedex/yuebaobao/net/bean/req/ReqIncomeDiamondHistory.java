/*
 * Request for diamond income history with a row start, a row count and an int income type.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 钻石收益历史记录
 params 参数
 */
public class ReqIncomeDiamondHistory extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rowStart;
        public int rows;
        public int incomeType;
    }
}
