/*
 * Carries an appraisal id, the user being replied to and the comment text.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOrderAppraiseComment extends BaseReqEntity {
	public Option options = new Option();
	public static class Option{
		public String orderAppraiseId;
		public String replyUserId;
		public String content;
	}
}
