/*
 * Request for a host list; options carry paging ints, sex, city and coordinate strings, and a
 * preset version of 2.0.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 获取主播服务信息v2.0
 */
public class ReqHomeTabV2 extends BaseReqEntity {
    public Option options = new Option();

    /**
     * rowStart and rows default to 0 as ints, so a fresh Option asks from row 0 for 0 rows until
     * the caller sets them.
     */
    public static class Option {
        /**
         * 起始数
         * 系统用
         * 当rowStart=-1时，表示只获取置顶的主播列表
         */
        public int rowStart;
        /**
         * 系统用
         */
        public int rows;
        /**
         * 性别   1=男，2=女
         */
        public String sex;
        /**
         * 省，市
         */
        public String city;
        /**
         * 纬度
         */
        public String lat;
        /**
         * 经度
         */
        public String lng;

        /**
         * 接口版本
         */
        public String apiVersion = "2.0";
    }
}
