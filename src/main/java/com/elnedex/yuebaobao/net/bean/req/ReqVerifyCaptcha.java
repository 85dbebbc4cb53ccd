/*
 * Adds a token, a type and a boxed Float rateX, which stays null until set, to the step, phone,
 * category and device tag fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVerifyCaptcha extends BaseReqEntity {
    public Option options = new Option();

    public static class Option{
        public String step;
        public String phone;
        public String smsCategory ;
        /**传入一个唯一deviceID*/
        public String deviceTag ;
        public String token;
        public Float rateX;
        public String type;
        }
}
