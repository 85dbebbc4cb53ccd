/*
 * Holds a video's paged comments and barrage entries, plus viewCount and commentCount totals. The
 * comment entries carry only data.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 视频详情实体类
 */

public class RespVideoDetails {
	public String vedioId;
	public int commentCount;
	public int rowStart;
	public int rows;
	public int viewCount;
	public List<VedioCommentListEntity> vedioCommentList;
	public List<VedioBarrageListEntity> vedioBarrageList;

	public static class VedioCommentListEntity {
		public String userId;
		public String nickName;
		public int age;
		public String sex;
		public int costLevel;
		public String headImg;
		public String replyUserId;
		public String replyNickName;
		public String type;
		public String content;
		public long insdt;
		public String commentId;
	}

	/**
	 * Mixes data with display state: head holds a decoded Bitmap, and textSize and headImageSize
	 * hold sizes. Each stays null or zero until code assigns it.
	 */
	public static class VedioBarrageListEntity {
		public String userId;
		public String headImg;
		public int costLevel;
		public String commentId;
		public String type;
		public String content;
		public Bitmap head;
		public int textSize;
		public int headImageSize;
	}
}
