/*
 * Carries a user's profile as public fields on top of BaseResponseEntity, together with nested
 * holder types. Some of those types are reached through fields here (topOneMap, redPackageList,
 * horseList, emblemList) and others stand alone. RedPackageEntity and ScorePackageEntity travel
 * through an Android Parcel. Each writes its fields in one fixed sequence that its Parcel
 * constructor reads back in the same sequence. LiveEndInfo uses Java serialization instead.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnedex.yuebaobao.model.GuardUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户详情
 *
 */

public class RespUserDetail extends BaseResponseEntity {
	public String userId;
	public String isVeritified;
	public String verifyStatus;
	public String nickName;
	public String headImg;
	public String sex;
	public int age;
	public String descr;
	public String constellation;
	public String profession;
	public String interest;
	public String identityId;
	public String heartCount;
	public String heartUnreadNum;
	public String friendCount;
	public String isService;
	public String isOurUser; //0是其他用户  1是交友官方 2是内容站官方
	public String idNoLevel;
	public int duration;
	public int attentionCount;
	public int fansCount;
	public String status;
	public int integrity;
	public int integrityCount;
	public int isPerfect;
	public String perfectDesc;
	public String isUserMember;
	public GuardUser guardUser;
	/**
	 * Each entry's type field separates head frames from mounts, so this one list can hold both
	 * kinds.
	 */
	public List<MountItemBean> horseList;
	public List<EmblemListBean> emblemList;
	public String isExpire;
	public int anchorLevel;
	public int costLevel;
	public String expire;
	public int jueweiId;
	public String jueweiIsExpire;
	public String grade;

	public String datingType; //空则不显示 0,如果有值 显示1

    public String weight;

	public String stature;
    public String datingPurpose;    //择偶标准标签
    public String datingPurposeAddNum;  //择偶标准id
    public String datingPurposeAddContent;
    public String ourPlace; //我的家乡
    public String voiceIntroduction; //自我介绍Json  voiceTime	音频时长。Int voiceFile	音频url
    public String voiceDescJson; //语音时长
    public long insdt;
    public long adminServerNowTime;

    /**
     * Its entries are Parcelable, so they can cross a Parcel. The entries of horseList and
     * emblemList are not.
     */
    public ArrayList<RedPackageEntity> redPackageList;
    public int photoWallNum; //  UserPhoto表，状态为1的条数
    public int photoWallNumMax; //	照片墙最多显示数量
    public int[] photoWallNumMaxs;
    public String photoWalls;

    public TopOneMapBean topOneMap;

    /**
     * Returns the stored list object itself, so a change made through the returned list is seen
     * through the field as well.
     */
    public List<EmblemListBean> getEmblemList() {
        return emblemList;
    }

    public void setEmblemList(List<EmblemListBean> emblemList) {
        this.emblemList = emblemList;
    }

    /**
     * Groups three TopBean entries of the same shape under the keys costR, scoreR and guardR.
     */
    public static class TopOneMapBean{

        public TopBean costR;
        public TopBean scoreR;
        public TopBean guardR;
        public static class TopBean{
            public String blackState; //黑名单状态 0	正常【未拉黑】 1	黑名单 不是1 意味着未拉黑
            public String headImg;
        }
    }

    /**
     * Its only declared constructor takes a Parcel and is protected. Code outside this package and
     * its subclasses therefore cannot call new on it; CREATOR builds instances from a Parcel.
     */
    public static class RedPackageEntity implements Parcelable {
        public int count;
        public int red_package_money;
        public String image;
        public String systemConfigId; // 系统砸蛋id
        public String redPackageName; // 礼物名称

        public String wallId;
        /**
         * Returns 0 because none of the fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes two ints, then four strings. A Parcel stores values without names, so
         * RedPackageEntity(Parcel) must read them back in exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.count);
            dest.writeInt(this.red_package_money);
            dest.writeString(this.image);
            dest.writeString(this.systemConfigId);
            dest.writeString(this.redPackageName);
            dest.writeString(this.wallId);
        }

        /**
         * Mirrors writeToParcel step by step. For example, if the two readInt calls were swapped,
         * a count of 3 and a money value of 50 would come back as count 50 and money 3.
         */
        protected RedPackageEntity(Parcel in) {
            this.count = in.readInt();
            this.red_package_money = in.readInt();
            this.image = in.readString();
            this.systemConfigId = in.readString();
            this.redPackageName = in.readString();
            this.wallId = in.readString();
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild instances.
         * newArray returns an array of the requested size with every slot null.
         */
        public static final Creator<RedPackageEntity> CREATOR = new Creator<RedPackageEntity>() {
            @Override
            public RedPackageEntity createFromParcel(Parcel source) {
                return new RedPackageEntity(source);
            }

            @Override
            public RedPackageEntity[] newArray(int size) {
                return new RedPackageEntity[size];
            }
        };
    }

	/**
	 * Holds one service offer's figures: orderNum, audioTime and price as ints, averageScore and
	 * discount as floats, and the rest as strings.
	 */
	public static class AllServicesEntity {
		public String isPrimary; //是否主推委托信息 1	主推委托，0非主推委托
		public int orderNum; //接单数
		public float averageScore; //平均分
		public String serviceLevel; //委托等级	1-5
		public String serviceId; // 委托id
		public String serviceName; //委托名称
		public String serviceTagName; //委托总称
		/**
		 * A new instance starts with 1 here rather than Java's default 0, and keeps it until
		 * something assigns another value.
		 */
		public float discount=1; //委托折扣
		public String userId; //用户id
		public int audioTime;
		public int price;
		public String img;
		public String serviceUnit;
		public String vedio;
	}

	public void parse() {
		LiveEndInfo info = new LiveEndInfo();
		info.age = age;
		info.sex = sex;
		info.costLevel = costLevel;
		info.headImg = headImg;
		info.nick = nickName;
		info.userId = userId;
	}

	/**
	 * Java serialization of an instance succeeds only if member is null or the RespMember it holds
	 * is itself serializable.
	 */
	public static class LiveEndInfo implements Serializable{

		public String nick; //	用户昵称
		public String headImg; //	用户头像
		public int age; //	年龄
		public String sex; //	用户性别	男/女
		public int costLevel; //	消费码及等级 例：100002 有3个点，第一个点1表示平民，第二个点0表示普通用户 0：普通用户，1：VIP用户 第三位表示有无贵族，1表示有贵族，0表示没有
		public String userId; //	用户ID
		public String isAttention; //	是否关注
		public RespMember member; //	私信返回信息
	}

	/**
	 * Only the Parcel constructor is declared, so instances come from CREATOR, as with
	 * RedPackageEntity.
	 */
	public static class ScorePackageEntity implements Parcelable {

		public int score;
		public String name;
		public String image;
		public String giftId;
		public int count;


		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes score, count, image, giftId, name, which differs from the declaration order of
		 * score, name, image, giftId, count. The Parcel constructor follows this write order, not
		 * the declaration order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.score);
			dest.writeInt(this.count);
			dest.writeString(this.image);
			dest.writeString(this.giftId);
			dest.writeString(this.name);
		}

		protected ScorePackageEntity(Parcel in) {
			this.score = in.readInt();
			this.count = in.readInt();
			this.image = in.readString();
			this.giftId = in.readString();
			this.name = in.readString();
		}

		public static final Creator<ScorePackageEntity> CREATOR = new Creator<ScorePackageEntity>() {
			@Override
			public ScorePackageEntity createFromParcel(Parcel source) {
				return new ScorePackageEntity(source);
			}

			@Override
			public ScorePackageEntity[] newArray(int size) {
				return new ScorePackageEntity[size];
			}
		};

	}

	/**
	 * Not Parcelable or Serializable, unlike RedPackageEntity. Its status flags are strings, so
	 * checks compare text such as "1" rather than numbers.
	 */
	public static class MountItemBean {


		/**
		 * id : 1
		 * type : 1
		 * activityImageUrl : 活动图地址
		 * name : 绿色小鸟
		 * payment : 1980
		 * expire : {"date":25,"year":117,"month":10,"day":6,"hours":15,"minutes":55,"seconds":56,"time":1512550556000,"timezoneOffset":-480}
		 * useStatus : 1
		 * ownStatus : 1
		 * imageUrlDown : 弹窗图片地址
		 * isDressExpire : 1 vip头像框
		 * dressType : 1
		 * sortNum : 1
		 */

		public String id;
		public String type; //头像框 1  坐骑 2
		public String imageUrl;
		public String activityImageUrl;
		public String name;
		public String payment;
		public String expire;
		public String ownStatus; //拥有状态 0：未拥有 1：已拥有
		public String imageUrlDown;
		public String useStatus; //使用状态 0：未使用 1：使用
		public String isDressExpire; //vip头像框是否过期 0：没有过期 1：已过期
		public String dressType; //头像框类型 0：普通活动头像框 1：VIP头像框
		public String sortNum;


		/**
		 * Mirrors the object shape of the expire sample above, field for field, plus an extra
		 * nanos int.
		 */
		public static class ExpireTimeBean {
			/**
			 * date : 25
			 * year : 117
			 * month : 10
			 * day : 6
			 * hours : 15
			 * minutes : 55
			 * seconds : 56
			 * time : 1512550556000
			 * timezoneOffset : -480
			 */

			public int date;
			public int year;
			public int month;
			public int day;
			public int hours;
			public int minutes;
			public int seconds;
			public long time;
			public int timezoneOffset;
			public int nanos;

		}
	}
	/**
	 * A different type from RespUserEmblem.EmblemListBean, which adds imageIcon and imageTypeIcon.
	 * The two share a simple name but cannot be assigned to each other.
	 */
	public static class EmblemListBean{

		/**
		 * emblemStatus : 0 0：未拥有 1：已拥有
		 * image : 徽章图
		 * name : 徽章名
		 */

		public String emblemStatus;
		public String image;
		public String name;
		public String id;

		/**
		 * Each accessor pair reads and writes the same public field, so direct field access and
		 * the accessors always agree.
		 */
		public String getEmblemStatus() {
			return emblemStatus;
		}

		public void setEmblemStatus(String emblemStatus) {
			this.emblemStatus = emblemStatus;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
