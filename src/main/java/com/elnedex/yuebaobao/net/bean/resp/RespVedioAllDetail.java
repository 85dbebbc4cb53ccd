/*
 * Carries one video's details with its publisher's profile fields, paging counters and four lists:
 * tags, comments, likes and rewards. The nested comment, like and reward entries extend
 * BaseResponseEntity, while VedioTagInfoBean does not.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 点击进入vedioTab的视频内容列表
 *
 */

public class RespVedioAllDetail extends BaseResponseEntity {
	public String userId;
	public String nickName;
	public String headImg;
	public int age;
	public int costLevel;
	public String isService;
	public String sex;
	public String serviceIcon;
	public String isVeritified;
	public String vedioId;
	public String vedioName;
	public String title;
	public long timeStamp;
	public String vedioImage;
	public int vedioWidth;
	public int vedioHeight;
	public int heartNum;
	public int commentNum;
	public boolean firstHeart;
	public boolean firstReward;
	public String isAttention;
	public String isHeart;
	public int rowStart;
	public int rows;
	public int rewardTotal;

	public int attentionType = 0; //关注操作传值给父Activity
	public int rewardType = 0; //打赏操作传值给父Activity

	public List<VedioTagInfoBean> vedioTagInfo;
	public List<VedioCommentListBean> vedioCommentList;
	public List<VedioHeartBean> vedioHeart;
	public List<RewardListBean> rewardList;

	public static class VedioTagInfoBean{
		public int tagColor;
		public String tagContent;
	}
	/**
	 * VedioHeartBean and RewardListBean have identical fields but are separate types, so a list of
	 * one cannot hold the other.
	 */
	public static class VedioHeartBean extends BaseResponseEntity{
		public String headImg;
		public String userId;

	}


	public static class RewardListBean extends BaseResponseEntity{
		public String headImg;
		public String userId;

	}
	/**
	 * isEmpty starts false, so an ordinary comment entry is never taken for an empty-layout row.
	 * emptyContent stays null until assigned.
	 */
	public static class VedioCommentListBean extends BaseResponseEntity {
		public String userId;
		public String headImg;
		public String nickName;
		public int age;
		public String sex;
		public int costLevel;
		public String replyUserId;
		public String type;
		public String replyNickName;
		public String content;
		public long timestamp;
		public String commentId;

		//空布局属性
		public boolean isEmpty = false;
		public String emptyContent;
	}

}
