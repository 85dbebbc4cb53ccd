/*
 * One comment on an order appraisal, with its reply target, text and a long timestamp.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOrderAppraiseComment {
    public String orderAppraiseId;
    public String commentId;
    public String replyUserId;
    public String content;
    public long timestamp;
}
