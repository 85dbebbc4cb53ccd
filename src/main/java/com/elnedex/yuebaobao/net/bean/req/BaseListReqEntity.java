/*
 * Base for paged list requests: options.rowStart and options.rows are sent next to the common
 * block inherited from BaseReqEntity, and both default to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class BaseListReqEntity extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public int rowStart;
        public int rows;
    }

}
