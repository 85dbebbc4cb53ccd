/*
 * Models another user's profile as public fields, with nested types for services, mounts, emblems,
 * red and score packages and top-rank entries. After the fields are filled, two methods derive
 * more: parseToMember builds memberInfo from the member-related fields, and parse splits a photo
 * wall string into mPhotoItems and builds liveEndInfo. parse copies memberInfo into liveEndInfo,
 * so parseToMember must run first for liveEndInfo.member to be filled. The two package entity
 * types implement Parcelable so Android can pass them in a Parcel.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elnedex.yuebaobao.model.GuardUser;
import com.elnedex.yuebaobao.net.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RespOtherProfile extends BaseResponseEntity {


	public String userId;
	public String headImg;
	public String datingPurpose;
	public String nickName;
	public String sex;
	public int fansCount;
	public String remark;
	public int attentionCount;
	//是否关注 0没有关注 1已经关注
	public String isAttention;
	//是否黑名单0是非黑名单1是黑名单
	public String isBlack;
	//是否是我们用户，0不是，1是
	public String isOurUser;
	public int age;
	public String descr;

	public String constellation; // 星座
	public String profession; // 职业
	public String interest; // 兴趣爱好
	public String stature; // "stature": 0,//身高
	public String weight; // "weight": 0,//体重
	public int costLevel; // "costLevel": 0,//财富等级
	public int anchorLevel; // "anchorLevel": 0,//魅力等级
	public String homeImageUrl; // "homeImageUrl": "",//个人站的图片
	public String expire; // "expire": , openfire过期时间
	public String dressId; // "dressId": "dressId", 皮肤过期时间
	public String isExpire; // 财富会员是否过期
	//定义了，IdNo 鉴定 身份，否则保留
	public String idNoLevel;
	public String isUserMember;//是否为会员
	public String isVeritified;
	public String isHeart;
	public long latestLoginTime;//最后在线时间，不为空或者大于5分钟前显示在线
	public String city;
	public String roomState;//若不为空，为上麦状态，不在麦上:空

	//------------------直播间审核状态----复用字段
	// 0审核失败，1审核成功
	public String status;
	//----------------------------------------

	public String grade;

	//不为空表示正在服务，针对个人站特殊标识---S表示服务，P表示派单中

	public String serviceState;

	public String isService;

	//是否是否展示打赏页面0不打赏，1打赏
	public String isReAttention;



    //------------语音相关 ---------------
	public String voiceIntroduction;
	public int duration;
	//---------------------------------

	//-----------关于荣耀貂皮物品相关--------------
	public List<EmblemListBean> emblemList;//	荣耀物品相关
	/**
	 * giftAllNum and giftHaveNum are strings, so they must be parsed before comparison or
	 * arithmetic.
	 */
	public String giftAllNum;//	荣耀总计数量
	public String giftHaveNum;//	我拥有的数量
	public int jueweiId;//	爵位等级
	public String jueweiIsExpire;//	爵位图标是否过期
	public String bubbleSmallImg;//	气泡图标
	//--------------------------------

	//派单用户是否在线 1在线，其他不在线
	public String isServicing;

	/**
	 * Replaces memberInfo with a new RespMember that holds six fields copied from this profile:
	 * dressId, homeImageUrl, expire, grade, isExpire and isUserMember. Every other RespMember
	 * field keeps its default. Each call makes a fresh object, so references taken from an earlier
	 * call keep the old one.
	 */
	public void parseToMember() {
		memberInfo = new RespMember();
		memberInfo.dressId = dressId;
		memberInfo.homeImageUrl = homeImageUrl;
		memberInfo.expire = expire;
		memberInfo.grade = grade;
		memberInfo.isExpire = isExpire;
		memberInfo.isUserMember = isUserMember;
	}

	//--------------start 实现按钮-------------
	// 卡牌处理按钮
	public GuardUser guardUser;
	//--------------end 实现按钮-------------

	//-----------start 直播结束用到---------------

	public RespMember memberInfo;

	//----------------------end-------------------



    //---------------start 服务------------------
	public List<AllServicesEntity> allServices;

	/**
	 * One service this user offers. discount starts at 1, and averageScore, orderNum and audioTime
	 * start at 0, so an entry missing those values reads as a discount of 1 with zero counts.
	 */
	public static class AllServicesEntity {

		public String serviceId;
		public String img;
		/**
		 * isPrimary is a string flag, not a boolean.
		 */
		public String isPrimary;
		public String userId;//对应p_Nt_User Id用户信息主Id

		public int price;
		public String serviceUnit;

		public String serviceName;
		public String serviceTagName;

		public float discount = 1;

		public String vedio;
		public String serviceLevel;
		public float averageScore=0;
		public int orderNum=0;
		public int audioTime=0;
	}
	//---------------end  服务------------------

	public List<MountItemBean> horseList;

	/**
	 * One mount item. Every direct field, including expire and sortNum, is a string.
	 */
	public static class MountItemBean{
		public String id;
		public String name;
		public String type;
		public String sortNum;
		public String expire;
		public String imageUrl;
		public String imageUrlDown;
		public String activityImageUrl;
		public String payment;
		public String dressType;
		public String useStatus;
		public String ownStatus;
		public String isDressExpire;


		public static class ExpireTimeBean{

			/**
			 * date : 13
			 * hours : 0
			 * seconds : 0
			 * month : 11
			 * timezoneOffset : -480
			 * year : 118
			 * minutes : 0
			 * time : 1607788800000
			 * day : 0
			 * nanos : 0
			 */

			public int date;
			public int hours;
			public int seconds;
			public int month;
			public int timezoneOffset;
			public int year;
			public int minutes;
			public long time;
			public int day;
			public int nanos;
		}
	}

	/**
	 * Built by parse from this profile's own fields. It stays null until parse runs.
	 */
	public LiveEndInfo liveEndInfo;
	/**
	 * Serializable. member is a non-transient field, so serializing an instance whose member is
	 * non-null also requires RespMember to be serializable.
	 */
	public static class LiveEndInfo implements Serializable{
		public String headImg;
		public int age;
		public String sex;
		public String nick;
		public int costLevel;
		public String isAttention;
		public RespMember member;
		public String userId;
	}

	//获取荣耀物品
	public static class EmblemListBean{
		/**
		 * emblemStatus : 0
		 * image :
		 * id : 2c9180ef593adde3015947a0d6880013
		 * name : 勋章
		 */

		public String emblemStatus;
		public String image;
		public String id;
		public String name;
	}

	//调色盘红包
	public ArrayList<ScorePackageEntity> scorePackageList;
	public ArrayList<RedPackageEntity> redPackageList;

	/**
	 * Parcelable red package entry. writeToParcel and the Parcel constructor must handle the five
	 * fields in the same order, two ints then three strings. If the orders differ, values land in
	 * the wrong fields when read back.
	 */
	public static class RedPackageEntity implements Parcelable {
		public int count;
		public int red_package_money;
		public String image;
		public String systemConfigId;
		public String redPackageName;

		/**
		 * Reads in exactly the order writeToParcel writes. CREATOR.createFromParcel calls it.
		 */
		protected RedPackageEntity(Parcel in) {
			count = in.readInt();
			red_package_money = in.readInt();
			image = in.readString();
			systemConfigId = in.readString();
			redPackageName = in.readString();
		}

		/**
		 * Static CREATOR that Parcelable requires. Android finds it by this exact name to rebuild
		 * instances and arrays.
		 */
		public static final Creator<RedPackageEntity> CREATOR = new Creator<RedPackageEntity>() {
			@Override
			public RedPackageEntity createFromParcel(Parcel in) {
				return new RedPackageEntity(in);
			}

			@Override
			public RedPackageEntity[] newArray(int size) {
				return new RedPackageEntity[size];
			}
		};

		@Override
		public int describeContents() {
			// Returns 0, meaning the parcel holds no special objects such as file descriptors.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(count);
			dest.writeInt(red_package_money);
			dest.writeString(image);
			dest.writeString(systemConfigId);
			dest.writeString(redPackageName);
		}
	}

	/**
	 * Same Parcelable pattern as RedPackageEntity: score and count as ints, then image, giftId and
	 * name as strings, read back in that exact order.
	 */
	public static class ScorePackageEntity implements Parcelable{
		public int score;
		public int count;
		public String image;
		public String giftId;
		public String name;

		protected ScorePackageEntity(Parcel in) {
			score = in.readInt();
			count = in.readInt();
			image = in.readString();
			giftId = in.readString();
			name = in.readString();
		}

		public static final Creator<ScorePackageEntity> CREATOR = new Creator<ScorePackageEntity>() {
			@Override
			public ScorePackageEntity createFromParcel(Parcel in) {
				return new ScorePackageEntity(in);
			}

			@Override
			public ScorePackageEntity[] newArray(int size) {
				return new ScorePackageEntity[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(score);
			dest.writeInt(count);
			dest.writeString(image);
			dest.writeString(giftId);
			dest.writeString(name);
		}
	}

	public String typeImage;
	/**
	 * Top-one entries for three rankings. Each holds a head image and a blackState string, shown
	 * in the sample as 0 or 1.
	 */
	public TopOneMapBean topOneMap;
	public static class TopOneMapBean {

		/**
		 * guardR : {"headImg":"","blackState":"1"}
		 * costR : {"headImg":"","blackState":"0"}
		 * scoreR : {"headImg":"","blackState":"0"}
		 */

		public TopBean guardR;
		public TopBean costR;
		public TopBean scoreR;

		public static class TopBean {
			/**
			 * headImg :
			 * blackState : 1
			 */

			public String headImg;
			public String blackState;
		}
	}

	/**
	 * Rebuilds mPhotoItems from the argument, then rebuilds liveEndInfo. Each pipe-separated piece
	 * is parsed as JSON into a PhotoItem, so the list gets exactly one item per piece.
	 * String.split drops trailing empty pieces: "a|b" gives two items, "x|" one, and "|x" two. A
	 * null or empty argument leaves an empty, non-null list. The method reads its argument, not
	 * the photoWalls field.
	 */
	public void parse(String photoWalls) {
		mPhotoItems = new ArrayList<>();
		if (!TextUtils.isEmpty(photoWalls)) {
			// The pipe is escaped because split takes a regular expression. An unescaped | matches
			// the empty string, which would split between every character.
			String[] array = photoWalls.split("\\|");
			RespAppInit.PhotoItem item;
			for(String string : array) {
				// Catches any parse exception so that one malformed piece does not stop the loop.
				// That piece is replaced by a default PhotoItem.
				try {
					item = GsonUtil.fromJson(string, RespAppInit.PhotoItem.class);
				} catch (Exception e) {
					item = new RespAppInit.PhotoItem();
				}
				mPhotoItems.add(item);
			}
		}

		// A fresh object on every call. It copies eight fields, and memberInfo is copied by
		// reference, so parseToMember has to run before this point for member to be set.
		LiveEndInfo liveEndInfo = new LiveEndInfo();
		liveEndInfo.age = this.age;
		liveEndInfo.sex = this.sex;
		liveEndInfo.member = memberInfo;
		liveEndInfo.costLevel = this.costLevel;
		liveEndInfo.isAttention = this.isAttention;
		liveEndInfo.headImg = this.headImg;
		liveEndInfo.nick = this.nickName;
		liveEndInfo.userId = userId;
		this.liveEndInfo = liveEndInfo;

	}

	/**
	 * Raw pipe-separated photo data. parse splits whatever string it is given, not this field.
	 */
	public String photoWalls;
	/**
	 * Null until parse runs. After that it is a non-null list.
	 */
	public List<RespAppInit.PhotoItem> mPhotoItems;
	public String roomId;
	public String roomName;
	//不为空表示房间
	public String roomType;
	//房间管理员头像信息
	public String roomManagerHeadImg;
	/**
	 * Reuses the chat room info type from the dynamic list response.
	 */
	public RespNewDynamicList.ChatRoomInfoMapBean chatRoomMap;


	public long insdt;//注册时间

	public int dynamicNum;//动态数
	public String identityId;//身份标识


}
