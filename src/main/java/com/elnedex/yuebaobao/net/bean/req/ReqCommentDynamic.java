/*
 * Comment request on a dynamic post: the post id, an optional reply target and the comment text.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 评论动态
public class ReqCommentDynamic extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String dynamicId;   // 动态ID
        public String replyUserId;   // 要回复的ID，这个字段可为空
        public String content;       // 内容
    }
}
