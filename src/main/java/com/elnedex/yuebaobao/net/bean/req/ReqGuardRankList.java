package com.elnedex.yuebaobao.net.bean.req;

//1、 守护列表
public class ReqGuardRankList  extends BaseReqEntity{

    /**
     *     参数名               类型            必填          说明
     otherUserId         String          Y             主提供数据用户id
     rowStart            int              Y            起始数   rowStart              起始数
     rows                int              Y            所取数据条数
     */

    public Option options;

    public ReqGuardRankList() {
        // options is created in the constructor, not at the field, but it still always starts
        // non-null.
        options = new Option();
    }

    public static class Option{

        public String otherUserId;
        public int rowStart;
        /**
         * rows has no default, so it must be set. If it is left at 0, no rows are requested.
         */
        public int rows;

    }

}
