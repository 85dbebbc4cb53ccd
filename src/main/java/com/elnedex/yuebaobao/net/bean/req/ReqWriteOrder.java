/*
 * Holds an order's count, service level, service and tag ids, sex, location strings, long start
 * time and description, with apiVersion preset.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqWriteOrder extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        /**
         * orderNum is a primitive int, so it is sent as 0 when left unset.
         */
        public int orderNum;
        public String serviceLevel;
        /*地点*/
        public String lng;
        public String lat;
        public String position;
        public String city;
        /*时间(毫秒)*/
        public long startTime;
        public String sex;
        public String serviceId;
        /*备注*/
        public String description;
        public String serviceTagId;

        public String apiVersion = "2.0";

    }
}
