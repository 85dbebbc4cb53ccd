/*
 * Request for host service info; options carry city, coordinates, a page number, service id, sex,
 * refresh, result and rule flags, and version 3.0.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 获取主播服务信息
 */
public class ReqHomeTabV20 extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {

        /**
         * City is a string, and so are lat and lng below, so coordinates must be turned into text
         * before they are assigned.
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
        /*页数*/
        public int page;
        /**
         * 接口版本
         */
        public String apiVersion = "3.0";
        public String serviceId;

        //性别   1=男，2=女
        public String sex;
        
        //是否刷新
        public String isRefresh;
        //是否出结果,前端自处理，如果出结果了，结果页进来都传1
        public String isResult;
        //推荐规则id,如果不为空，将根据这个id进行推荐规则排序,服务端返回之后，前端在返回的时候则在传回来，自己处理
        public String summaryId;
    }
}
