/*
 * Request whose options carry only the dynamic post id.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 动态详情，或单条动态
 *
 */
public class ReqDynamicListView extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String dynamicId; //  动态id
    }
}
