/*
 * Request bean whose options object carries one parameter, the city, which stays null until a
 * caller sets it.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRedNetSummary extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        /**
         * city : string
         */

        public String city;
    }
}
