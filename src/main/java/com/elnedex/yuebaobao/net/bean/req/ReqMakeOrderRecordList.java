package com.elnedex.yuebaobao.net.bean.req;

/**
 params 参数
 参数名      类型          必填          说明
 rowStart   int          Y               起始行数
 rows    int          Y               显示条数

 */
public class ReqMakeOrderRecordList extends BaseReqEntity{

    public Option options = new Option();
    public static class Option{
        /**
         * Both paging fields are required.
         */
        public int rowStart;
        public int rows;
    }
}
