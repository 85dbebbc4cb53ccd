package com.elnedex.yuebaobao.net.bean.req;

/**
 * 1、 收益列表
 参数名         类型       必填          说明
 rowStart      int        Y          开始行数
 rows            int        Y          需要的数量
 */
public class ReqInComeList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        /**
         * rowStart and rows are both required. Left at 0, they request zero rows.
         */
        public int rowStart;
        public int rows;
    }
}
