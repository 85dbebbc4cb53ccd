/*
 * Carries only the id of a reported comment.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOrderAppraiseCommentReport {
    public String commentId;
}
