package com.elnedex.yuebaobao.net.bean.req;

/**
 * 钻石列表
 * <p/>
 * 收益列表

 参数名         类型       必填          说明
 rowStart      int        Y          开始行数
 rows            int        Y          需要的数量
 apiVersion      String     Y          接口版本
 */
public class ReqIncomeDiamondList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rowStart;
        public int rows;

        /**
         * The version "2.0" is required by the server.
         */
        public String apiVersion = "2.0";
    }
}
