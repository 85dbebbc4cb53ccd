/*
 * Paged request with a searchStr filter; rowStart and rows are ints that default to 0, and the
 * sample uses 0 and 10.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqTopicInit extends BaseReqEntity {
    /**
     * options : {"rows":"10","searchStr":"","rowStart":"0"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * rows : 10
         * searchStr :
         * rowStart : 0
         */

        public int rowStart;
        public int rows;
        public String searchStr;
    }
}
