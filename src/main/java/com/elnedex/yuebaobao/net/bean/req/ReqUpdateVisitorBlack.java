/*
 * Holds only an int blackState, which is 0 unless the caller sets it.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUpdateVisitorBlack extends BaseReqEntity{
    public Option options = new Option();

    public static class Option{
        public int blackState;
    }
}
