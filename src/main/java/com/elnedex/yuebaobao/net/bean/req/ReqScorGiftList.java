/*
 * Paged request carrying a type plus rowStart and rows.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqScorGiftList extends BaseReqEntity {
    /**
     * options : {"type":"1","rowStart":"1","rows":"10"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * type : 1
         * rowStart : 1
         * rows : 10
         */

        public int type;
        /**
         * Primitive ints, so unset values are 0, not null, even though the sample shows quoted
         * numbers.
         */
        public int rowStart;
        public int rows;
    }
}
