/*
 * Request bean on starting an order: serviceOrderId plus the agreeType and userType codes.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqStartNowOrder extends BaseReqEntity {
    /**
     * options : {"serviceOrderId":"000000000000000000000001","agreeType":1,"userType":0}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * serviceOrderId : 000000000000000000000001
         * agreeType : 1
         * userType : 0
         */

        public String serviceOrderId;
        /**
         * Strings, though the sample shows the numbers 1 and 0.
         */
        public String agreeType;
        public String userType;
    }
}
