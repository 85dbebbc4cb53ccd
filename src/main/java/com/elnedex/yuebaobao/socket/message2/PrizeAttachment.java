/*
 * Custom message of type 111 reporting a prize: nickname, gift name, prize count, user id and
 * anonymous identity, written and read under the same key fields. CustomAttachmentParser creates
 * this class for type 111.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class PrizeAttachment extends CustomAttachment {

	/**
	 * // 用户昵称
	 */
	public String nickName;
	/**
	 * Key names are per-instance fields shared by buildJson and fromJson, so one change affects
	 * both directions.
	 */
	public String nickNameKey = "nickName";
	/**
	 * // 礼物名称
	 */
	public String giftName;
	public String giftNameKey = "giftName";
	/** //奖品数量
	 */
	public int prizeNum;
	public String prizeNumKey = "prizeNum";
	/** //用户ID
	 *
	 */
	public String userId;
	public String userIdKey = "userId";

	public String anonymousId;
	public String anonymousNickName;
	public String anonymousHeadImg;

	public String anonymousIdKey = "anonymousId";
	public String anonymousNickNameKey = "anonymousNickName";
	public String anonymousHeadImgKey = "anonymousHeadImg";


	public PrizeAttachment() {
		super(111);
	}

	@Override
	protected JSONObject buildJson() {
		JSONObject data = new JSONObject();
		data.put(nickNameKey, nickName);
		data.put(giftNameKey, giftName);
		data.put(prizeNumKey, prizeNum);
		data.put(userIdKey, userId);
		data.put(anonymousIdKey, anonymousId);
		data.put(anonymousNickNameKey, anonymousNickName);
		data.put(anonymousHeadImgKey, anonymousHeadImg);
		return data;
	}


	@Override
	protected void fromJson(JSONObject data) {
		this.nickName = data.getString(nickNameKey);
		this.giftName = data.getString(giftNameKey);
		// A missing prizeNum makes getInteger return null, and unboxing into the int field throws
		// NullPointerException, which CustomAttachmentParser.parse catches.
		this.prizeNum = data.getInteger(prizeNumKey);
		this.userId = data.getString(userIdKey);
		this.anonymousId = data.getString(anonymousIdKey);
		this.anonymousNickName = data.getString(anonymousNickNameKey);
		this.anonymousHeadImg = data.getString(anonymousHeadImgKey);
	}
}
