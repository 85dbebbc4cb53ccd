/*
 * Contact history request with an empty Option, carrying no parameters.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 获取联系人历史列表接口
 *
 */
public class ReqCustomServiceList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {

    }
}
