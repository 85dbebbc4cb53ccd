/*
 * Holds a page of followed users' videos. latestCount, timestamp, rows and rowStart sit beside
 * vedioList, whose entries each combine a video's fields with its poster's profile fields.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespVideoAttentionList {

	/**
	 * latestCount : 1   最新关注数量
	 * timestamp : 0  传过去的值
	 * rows : 0
	 * rowStart : 0
	 */

	public int latestCount;
	public long timestamp;
	public int rows;
	public int rowStart;
	public List<VedioListBean> vedioList;

	/**
	 * A plain holder with no base class and no Parcelable or Serializable support.
	 */
	public static class VedioListBean {
		public String headImg;
		public String vedioName;

		public String sex;
		public int age;
		public int costLevel;
		public int heartNum;
		public String userId;
		public String nickName;
		public String isService;
		public long timeStamp;
		public String serviceIcon;
		public String vedioId;
		public String vedioImage;
		public String isHeart;
		public String isVeritified;
		public String title;
		public int vedioWidth;
		public int vedioHeight;
		public String isAttention;
	}
}
