/*
 * Request carrying one comment id in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqDeleteDynamicComment extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String commentId; // [发布者]删除动态下面的评论
    }
}
