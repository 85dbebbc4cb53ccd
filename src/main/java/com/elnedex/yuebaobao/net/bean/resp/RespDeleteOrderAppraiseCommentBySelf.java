/*
 * Identifies a deleted comment by its commentId and the orderAppraiseId it sat under.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespDeleteOrderAppraiseCommentBySelf {

    public String commentId;
    public String orderAppraiseId;
}
