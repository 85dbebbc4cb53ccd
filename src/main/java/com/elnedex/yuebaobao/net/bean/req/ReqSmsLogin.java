/*
 * Request bean for SMS sign-in carrying a phone number and an authCode, both strings and null
 * until set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSmsLogin extends BaseReqEntity {
    /**
     * options : {"authCode":"12345","phone":""}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * authCode : 12345
         * phone :
         */

        public String authCode;
        public String phone;
    }
}
