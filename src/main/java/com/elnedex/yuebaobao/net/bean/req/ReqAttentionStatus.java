/*
 * Request that queries follow status for the toUserIds string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 类名称    ReqAttentionStatus
 *
 */
public class ReqAttentionStatus extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {
        public String toUserIds;

    }
}
