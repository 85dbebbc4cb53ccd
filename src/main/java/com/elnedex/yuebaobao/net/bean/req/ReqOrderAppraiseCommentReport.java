/*
 * Carries just the id of the appraisal comment being reported.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOrderAppraiseCommentReport extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String commentId;
    }
}
