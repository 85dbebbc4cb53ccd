/*
 * Request bean naming the roomType to match in, a string such as the sample's PK_TWO.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqStartMatch extends BaseReqEntity {
    /**
     * options : {"roomType":"PK_TWO"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * roomType : PK_TWO
         */

        public String roomType;
    }
}
