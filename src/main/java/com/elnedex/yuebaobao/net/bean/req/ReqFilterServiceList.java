package com.elnedex.yuebaobao.net.bean.req;

/**
 * 服务列表
 * 参数名      类型                                         必填          说明
 city      String                                      N           城市
 serviceId      String                                      Y           服务id
 serviceTimes      String                                      N           服务时间
 serviceLevel      String                                      N           服务等级
 sex      String                                      N           性别
 rowStart （前端使用）      int                                         Y           起始数
 rows       int                                         Y           系统用
 latestTime      long                                        N           最后一条时间戳
 */
public class ReqFilterServiceList extends BaseReqEntity {
    /**
     * The list filters go in this Option, which is created together with the request.
     */
    public Option options = new Option();

    public static class Option {

        /**
         * 起始数
         * 系统用
         */
        public int rowStart;
        /**
         * 系统用
         */
        public int rows;
        public String city;
        /**
         * 服务id
         */
        public String serviceId;
        /**
         * 服务等级
         */
        public String serviceLevel;
        /**
         * 服务时间
         */
        public String serviceTimes;
        /**
         * 性别
         */
        public String sex;
        /**
         * 接口版本
         */
        public String apiVersion = "2.0";
        /*最后一条时间戳*/
        public Long latestTime ;
    }
}
