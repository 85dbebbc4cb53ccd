package com.elnedex.yuebaobao.net.bean.req;

/**
 * 1.23、 正在服务的服务列表
 params 参数
 参数名      类型          必填          说明
 rowStart   int Y 	 起始数   0
 rows - 每页数量（现在没做分页直接查询所有）
 */

public class ReqInUseServices extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rowStart;
        /**
         * rows is not used for paging. The server returns all entries.
         */
        public int rows;
    }
}
