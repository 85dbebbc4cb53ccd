/*
 * Request carrying a single description key in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqDesc  extends BaseReqEntity{
    public Option options = new Option();
    public static class Option {
        //键值[漏单率、接单率]
        public String descriptionId;
    }
}
