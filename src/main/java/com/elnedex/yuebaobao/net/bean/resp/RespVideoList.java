/*
 * Holds a video page: paging values, a userInfo block, a latest-comment list and a video list.
 * UserInfoEntity and LatestCommentListBean extend VideoListEntity and reuse its fields.
 * LatestCommentListBean also implements Parcelable by writing twelve fields in a fixed order that
 * its Parcel constructor reads back.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnedex.yuebaobao.net.bean.entity.VideoListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频界面接口返回的json
 */

public class RespVideoList {

	/**
	 * latestCount : 0  最新评论数量
	 * rows : 3
	 * rowStart : 0
	 */

	public int latestCount;
	public UserInfoEntity userInfo;
	public int rows;
	public int rowStart;
	public long msgTimestamp;
	public ArrayList<LatestCommentListBean> latestCommentList;
	public List<VideoListEntity> vedioList;
	public long timestamp;

	/**
	 * 在列表数组以内的用户信息部分
	 */
	public static class UserInfoEntity extends VideoListEntity{
		/**
		 * descr and viedioCount are added on top of the fields VideoListEntity already holds.
		 */
		public String descr;
		public int viedioCount;
	}


	public static class LatestCommentListBean extends VideoListEntity implements Parcelable{
		public String content;
		public String replyUserId;
		public String commentState;
		public String type;
		public String replyNickName;


		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes its own five strings first, then seven inherited fields, ending with timeStamp as
		 * a long. A field not listed here does not survive the trip through a Parcel.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.content);
			dest.writeString(this.replyUserId);
			dest.writeString(this.commentState);
			dest.writeString(this.type);
			dest.writeString(this.replyNickName);
			dest.writeString(this.headImg);
			dest.writeString(this.vedioImage);
			dest.writeString(this.vedioId);
			dest.writeString(this.nickName);
			dest.writeString(this.userId);
			dest.writeString(this.vedioName);
			dest.writeLong(this.timeStamp);
		}

		/**
		 * Sits alongside the Parcel constructor so an instance can also be created empty.
		 */
		public LatestCommentListBean() {
		}

		/**
		 * Must read in exactly the order writeToParcel writes. Swapping the first two reads, for
		 * example, would put replyUserId's value into content.
		 */
		protected LatestCommentListBean(Parcel in) {
			this.content = in.readString();
			this.replyUserId = in.readString();
			this.commentState = in.readString();
			this.type = in.readString();
			this.replyNickName = in.readString();
			this.headImg = in.readString();
			this.vedioImage = in.readString();
			this.vedioId = in.readString();
			this.nickName = in.readString();
			this.userId = in.readString();
			this.vedioName = in.readString();
			this.timeStamp = in.readLong();

		}

		public static final Creator<LatestCommentListBean> CREATOR = new Creator<LatestCommentListBean>() {
			@Override
			public LatestCommentListBean createFromParcel(Parcel source) {
				return new LatestCommentListBean(source);
			}

			@Override
			public LatestCommentListBean[] newArray(int size) {
				return new LatestCommentListBean[size];
			}
		};
	}
}
