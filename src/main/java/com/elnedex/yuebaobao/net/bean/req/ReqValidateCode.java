/*
 * Holds the step, phone number, SMS category and device tag strings, all null until the caller
 * assigns them.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqValidateCode extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String step;
        public String phone;
        public String smsCategory ;
        //传入一个唯一deviceID
        public String deviceTag ;
    }
}
