/*
 * Request bean for registration; callers fill authCode, phone and pwd on the Option that each new
 * request creates.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRegister extends BaseReqEntity {
    public ReqRegister.Option options = new ReqRegister.Option();

    public static class Option {
        /**
         * authCode : 12345
         * phone :
         * pwd : 123456
         */

        public String authCode;
        public String phone;
        public String pwd;
    }
}
