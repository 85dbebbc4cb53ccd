/*
 * Holds one page of the post feed: paging fields, two long timestamps, a count of newer posts, a
 * member list, the posts themselves and a list of latest comment notices. LatestCommentListBean is
 * Parcelable, so notices can be put into a Bundle or Intent. LatestComment and DynamicListBean
 * extend BaseResponseEntity but are not Parcelable. Each DynamicListBean carries its author's
 * RespMember and its own image list with a price and unlock flag per image.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RespDynamicList {

    /**
     * memberList : []
     * rowStart : 0
     * rows : 10
     * dynamicTimestamp : 1522826990000
     * msgTimestamp : 1522831968000
     * latestDynamicCount : 17     最新有多少条动态
     */
    public int latestDynamicCount;
    public long dynamicTimestamp;

    public long msgTimestamp;

    /**
     * Typed as ArrayList, which Bundle.putParcelableArrayList accepts directly; a plain List field
     * would need copying into an ArrayList first.
     */
    public ArrayList<LatestCommentListBean> latestCommentList;
    public int rowStart;
    public int rows;

    public List<RespMember> memberList;
    public List<DynamicListBean> dynamicList;

    public static class LatestCommentListBean extends BaseResponseEntity implements Parcelable {

        public String content;//文本内容
        public String dynamicImage;//动态图标
        public String headImg;//头像
        public long timeStamp;//仅消息显示时间
        public String nickName;//昵称
        public String userId;//用户Id
        public String dynamicId;//动态Id
        public String replyUserId;//回复者用户Id
        public String replyNickName;//回复者用户昵称
        public int type;//动态消息通知 这里typ = 2 更新动态数量
        public int tag = 0;//动态标签 0：私有标签 1：英雄
        public int commentState;//评论  0：还在判断，  1:删除，  2：保护

        /**
         * Reads fields in exactly the order that writeToParcel writes them. All ten values must
         * match in order and type, or every later field is misread. Fields that are not carried,
         * such as replyUserId and tag, come back as null or as their declared default of 0.
         */
        protected LatestCommentListBean(Parcel in) {
            content = in.readString();
            dynamicImage = in.readString();
            dynamicId = in.readString();
            headImg = in.readString();
            timeStamp = in.readLong();
            nickName = in.readString();
            userId = in.readString();
            commentState = in.readInt();
            type = in.readInt();
            replyNickName = in.readString();
        }

        /**
         * Rebuilds beans from a parcel through the protected constructor; newArray returns an
         * empty array of the requested size.
         */
        public static final Creator<LatestCommentListBean> CREATOR = new Creator<LatestCommentListBean>() {
            @Override
            public LatestCommentListBean createFromParcel(Parcel in) {
                return new LatestCommentListBean(in);
            }

            @Override
            public LatestCommentListBean[] newArray(int size) {
                return new LatestCommentListBean[size];
            }
        };

        /**
         * Public no-argument constructor; it is needed because declaring the Parcel constructor
         * removes Java's implicit default one.
         */
        public LatestCommentListBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Any field added here must also be read at the same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(content);
            parcel.writeString(dynamicImage);
            parcel.writeString(dynamicId);
            parcel.writeString(headImg);
            parcel.writeLong(timeStamp);
            parcel.writeString(nickName);
            parcel.writeString(userId);
            parcel.writeInt(commentState);
            parcel.writeInt(type);
            parcel.writeString(replyNickName);
        }
    }

    public static class LatestComment extends BaseResponseEntity {
        public int count;
        public String headImage;
    }

    public static class DynamicListBean extends BaseResponseEntity {

        public RespMember respMember;
        public String age;
        public int commentCount;
        public String content;
        public int costLevel;//等级
        public String dynamicId;
        public boolean firstHeart;
        public int heartCount;
        public String isAttention;
        public String isVeritified;//是否认证 0:没有认证 1：认证
        public String isHeart;
        public String nickName;
        public int openCount;
        public String serviceIcon;
        public String sex;
        public String headImg;
        public String userId;
        public int viewCount;

        public List<DynamicImageInfoBean> dynamicImageInfo;

        public static class DynamicImageInfoBean {
            public String imageName;
            public String imageId;
            public int price;//图片价格  {0:为免费查看}
            public String isOpen;//是否解锁图片 {0未解锁1：已经解锁}
            public int openCount;
        }
    }

}
