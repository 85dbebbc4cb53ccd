/*
 * Report request carrying the dynamic post id and the complaint text.
 */
package com.elnedex.yuebaobao.net.bean.req;

//举报动态
public class ReqDynamicReport extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String dynamicId;
        public String content; //投诉内容

    }
}
