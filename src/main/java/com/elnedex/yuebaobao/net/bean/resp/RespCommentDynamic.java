/*
 * Holds a comment's content, its dynamic and comment ids, and the user being replied to.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespCommentDynamic {

    public String content;
    public String dynamicId;
    public String replyUserId;
    public String replyNickName;
    public String commentId;
}
