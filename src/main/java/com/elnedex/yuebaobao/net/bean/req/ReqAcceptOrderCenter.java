/*
 * Paged request for the order-center list; rowStart and rows default to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 获得接单中心数据
public class ReqAcceptOrderCenter extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public int rowStart;
        public int rows;
    }
}
