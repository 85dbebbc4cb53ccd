/*
 * Request carrying a charm amount, as a string, in its options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqCharmExchange extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
        public String charmNum;
    }
}
