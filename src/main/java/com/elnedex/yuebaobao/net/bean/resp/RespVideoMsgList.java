/*
 * Holds a page of video messages as LatestCommentListBean entries, with paging values.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 视频消息列表
 */

public class RespVideoMsgList {


	public int rows;
	public long timestamp;
	public int rowStart;
	public List<RespVideoList.LatestCommentListBean> msgList;
	/**
	 * Adds nothing to its parent; only its type differs. It can sit in msgList and still be told
	 * apart from other entries by an instanceof check.
	 */
	public static class LoadMoreEntity extends RespVideoList.LatestCommentListBean {

	}

	public static class MsgListEntity {
		public String headImg;
		public String vedioImage;
		public String type;
		public String replyUserId;
		public String commentState;
		public String nickName;
		public String vedioId;
		public String content;
		public String vedioName;
		public long timeStamp;
		public String replyNickName;
		public String userId;
	}
}
