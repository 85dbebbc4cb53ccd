/*
 * Request holding the id of one order review comment.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 自己删除订单的评论评分
 *
 */
public class ReqDeleteOrderAppraiseCommentBySelf extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String commentId;
    }
}
