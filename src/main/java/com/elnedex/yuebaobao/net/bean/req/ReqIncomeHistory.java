package com.elnedex.yuebaobao.net.bean.req;

/**
 * 1、 收益明细列表（提现明细）
 参数名              类型       必填          说明
 rowStart           int        Y          开始行数
 rows                int        Y          显示条数
 incomeType          int        Y          列表参数类型	1表示今天2表示近7天3表示近一月
 */
public class ReqIncomeHistory extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rowStart;
        public int rows;
        /**
         * Use 1 for today, 2 for the last 7 days and 3 for the last month. The default of 0 is
         * none of these.
         */
        public int incomeType;
    }
}
