/*
 * Carries the same fields as ReqVerifyCaptcha plus an apiVersion preset in each new options
 * object; rateX may stay null.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVerifyCaptchaV2 extends BaseReqEntity {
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
        public String apiVersion = "2.0";
        }
}
