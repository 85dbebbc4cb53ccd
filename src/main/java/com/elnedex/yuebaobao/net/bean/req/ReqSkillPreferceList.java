/*
 * Paged request with a service id, a sort type, a city and two time values.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSkillPreferceList extends BaseReqEntity {
    /**
     * options : {"userId":"","serviceTagIds":"","latestTime":"0","type":"","rowStart":"0","city":"","orderType":"","rows":"3
     * ","listType":""}
     */

    public Option options = new Option();

    public static class Option {

        /**
         * userId :
         * serviceTagIds :
         * latestTime : 0
         * type :
         * rowStart : 0
         * city :
         * orderType :
         * rows : 3
         * listType :
         */

        public int rows;
        public int rowStart;
        public String serviceId;
        public String sortType;
        /**
         * timeStamp is a boxed Long and can stay null, while latestTime below is a primitive long
         * that defaults to 0.
         */
        public Long timeStamp;
        public String city;
        public long latestTime;



    }
}
