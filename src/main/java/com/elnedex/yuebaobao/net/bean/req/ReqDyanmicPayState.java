/*
 * Request carrying several dynamic post ids packed into one fileIds string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 *
 *         查看收费动态(付费查看动态列表)
 */
public class ReqDyanmicPayState extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String fileIds; //  动态ID列表，中间利用,号拼接
    }
}
