/*
 * Request carrying a city, a row start and row count, and a timestamp string in an options object
 * created with each instance.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqFindPage extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String city;
        public int rowStart;
        public int rows;

        /**
         * 时间戳
         */
        public String timeStamp;
    }
}
