/*
 * Carries an appraisal id and paging; rowStart is an int, rows a string, and apiVersion is preset
 * to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOrderAppraiseDetail extends BaseReqEntity {
    public Option options = new Option();

    public static class Option{
        public String orderAppraiseId;
        public int rowStart;
        public String rows;
        public String apiVersion = "2.0";
    }
}
