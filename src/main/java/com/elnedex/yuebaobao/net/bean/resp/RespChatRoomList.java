/*
 * Models a chat room list response: recommended and regular rooms, room type tabs, two banner
 * lists and the page number. ChatRoomListEntity describes one room and is Parcelable, so it can be
 * passed between Android components. Its writeToParcel and Parcel constructor must handle the same
 * fields in the same order and with the same types. Only the fields listed there survive a Parcel
 * round trip; the rest come back with their initial values. ChatRoomSortListBean describes one
 * room type entry with its colors, images and position.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RespChatRoomList {

    public String hasAttentionLive;

    public String isAttention;
    public String requestRoomType;
    public String chatRoomTopNavWebUrl;
    public String regPropLead;
    /**
     * Recommended rooms, kept in a list separate from chatRoomList.
     */
    public ArrayList<ChatRoomListEntity> recommend;
    public String mRoomType;
    public ArrayList<ChatRoomListEntity> chatRoomList;
    public ArrayList<ChatRoomSortListBean> chatRoomSortList;
    public int page;
    public ArrayList<RespHomeTab.BannerBean> banner;
    public ArrayList<RespHomeTab.BannerBean> secondBanner;


    public static class ChatRoomListEntity implements Parcelable {

        public String roomHlsPullUrl;
        public int onLineUser;
        public String roomName;
        public String channelId;
        public String roomAnnouncement;//房间公告
        public String roomId;
        public String managerUserId;
        public String managerNickName;
        public String managerHeadImg;
        public String dressId;
        public String headDressImgUrl;
        public String roomRtmpPullUrl;
        public String roomHttpPullUrl;
        public String roomExt;
        //房间IM数据
        public String seatsInfo;
        //房间rtc token
        public String token;
        //老版本房间类型
        public String costList = "2";
        //房间类型
        public String roomType;
        //房间类型背景颜色
        public String typeColor;
        //房间类型
        public String typeName;
        //房间是否显示游戏按钮
        public String gameBtnShow;
        //房间是否显示语音领主按钮
        public String yylGameBtnShow;

        public String identityId;

        public String idNoLevel;

        public String isAttention;

        public int isNull = 0;

        public String allRewardShow;
        public String redBagBtnShow;
        public String redbagReceiveBtnShow;
        /**
         * Starts as "1", but an entity rebuilt from a Parcel holds whatever value was written
         * instead, which may be null.
         */
        public String streamType = "1";
        public String isIntroduce;
        public String introduceShowType;

        /**
         * Not written to the Parcel, so an entity rebuilt from one always reads false here.
         */
        public boolean isAdmin;

        /**
         * 加入的麦位数，该字段如不为空，则需要IM 创建多麦位
         */
        public int seatNum = 8;

        /**
         * 房间头饰
         */
        public String roomHeadDress;

        public int num;//房间排序的值

        public int liveType;//房间是否开启电商直播

        public String chatRoomBgImg;

        /**
         * 房间公聊按钮是否显示
         */
        public String isPrivate;
        public String roomRank;
        public String gameIconUrl;

        /**
         * 主播等级
         */
        public int anchorLevel = 1;

        public String roomIntroduce;//房间介绍

        public String roomDynamicHeadDress;
        public ArrayList<RespHomeTab.BannerBean> topBannerList;//房间内banner
        public String startTimes;//房间开播时间
        public long updateTime;
        public String typeImage;
        public String distance;
        public String heat;
        public String name;
        public String pushUrl;
        public int roomRedBagNum;//直播间集福红包小红点数量
        public int videoLiveNum;//直播是否是转播
        public boolean locationPermission;//是否拥有查看距离的权限
        public ArrayList<RespHomeTab.BannerBean> bannerList;//房间内banner
        public String managerIdentityId;

        /**
         * 是否在pk
         */
        public String isPKing;

        public String bgImg;

        public String managerAnonymousId;
        public String managerAnonymousNickName;
        public String managerAnonymousHeadImg;

        /**
         * Android looks up this static CREATOR field to rebuild entities. createFromParcel hands
         * off to the Parcel constructor, and newArray allocates a typed array of the requested
         * size.
         */
        public static final Parcelable.Creator<ChatRoomListEntity> CREATOR =
                new Parcelable.Creator<ChatRoomListEntity>() {
                    @Override
                    public ChatRoomListEntity createFromParcel(Parcel in) {
                        return new ChatRoomListEntity(in);
                    }

                    @Override
                    public ChatRoomListEntity[] newArray(int size) {
                        return new ChatRoomListEntity[size];
                    }
                };

        /**
         * This explicit no-arg constructor is needed because declaring the Parcel constructor
         * removes the implicit one. Instances built this way start with the field initializers,
         * such as seatNum 8, anchorLevel 1 and costList "2".
         */
        public ChatRoomListEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(roomHlsPullUrl);
            // Four ints sit among the strings: onLineUser here, then isNull, num and anchorLevel.
            // The reader must call readInt at exactly those positions.
            parcel.writeInt(onLineUser);
            parcel.writeString(roomName);
            parcel.writeString(channelId);
            parcel.writeString(roomAnnouncement);
            parcel.writeString(roomId);
            parcel.writeString(managerUserId);
            parcel.writeString(managerNickName);
            parcel.writeString(managerHeadImg);
            parcel.writeString(dressId);
            parcel.writeString(headDressImgUrl);
            parcel.writeString(roomRtmpPullUrl);
            parcel.writeString(roomHttpPullUrl);
            parcel.writeString(roomExt);
            parcel.writeString(costList);
            parcel.writeString(roomType);
            parcel.writeString(typeColor);
            parcel.writeString(typeName);
            parcel.writeString(identityId);
            parcel.writeString(idNoLevel);
            parcel.writeString(isAttention);
            parcel.writeInt(isNull);
            parcel.writeString(allRewardShow);
            parcel.writeString(redBagBtnShow);
            parcel.writeString(redbagReceiveBtnShow);
            parcel.writeString(streamType);
            parcel.writeString(roomHeadDress);
            parcel.writeInt(num);
            parcel.writeString(chatRoomBgImg);
            parcel.writeString(roomRank);
            parcel.writeString(gameIconUrl);
            parcel.writeInt(anchorLevel);
            parcel.writeString(isPKing);

            // The three anonymous manager fields come last in both the writer and the reader.
            parcel.writeString(managerAnonymousId);
            parcel.writeString(managerAnonymousNickName);
            parcel.writeString(managerAnonymousHeadImg);
        }

        /**
         * Runs the field initializers first, then overwrites only the parcelled fields. costList,
         * streamType and anchorLevel take the written values, while unparcelled fields keep their
         * initial values. Example: an entity with seatNum 6 and isAdmin true comes back with
         * seatNum 8 and isAdmin false, and its banner lists come back null.
         */
        protected ChatRoomListEntity(Parcel in) {
            this.roomHlsPullUrl = in.readString();
            this.onLineUser = in.readInt();
            this.roomName = in.readString();
            this.channelId = in.readString();
            this.roomAnnouncement = in.readString();
            this.roomId = in.readString();
            this.managerUserId = in.readString();
            this.managerNickName = in.readString();
            this.managerHeadImg = in.readString();
            this.dressId = in.readString();
            this.headDressImgUrl = in.readString();
            this.roomRtmpPullUrl = in.readString();
            this.roomHttpPullUrl = in.readString();
            this.roomExt = in.readString();
            this.costList = in.readString();
            this.roomType = in.readString();
            this.typeColor = in.readString();
            this.typeName = in.readString();
            this.identityId = in.readString();
            this.idNoLevel = in.readString();
            this.isAttention = in.readString();
            // Read as an int to mirror writeInt(isNull); a string read here would misalign every
            // later field.
            this.isNull = in.readInt();
            this.allRewardShow = in.readString();
            this.redBagBtnShow = in.readString();
            this.redbagReceiveBtnShow = in.readString();
            this.streamType = in.readString();
            this.roomHeadDress = in.readString();
            this.num = in.readInt();
            this.chatRoomBgImg = in.readString();
            this.roomRank = in.readString();
            this.gameIconUrl = in.readString();
            this.anchorLevel = in.readInt();
            this.isPKing = in.readString();

            this.managerAnonymousId = in.readString();
            this.managerAnonymousNickName = in.readString();
            this.managerAnonymousHeadImg = in.readString();
        }
    }

    /**
     * Repeats ChatRoomListEntity's type and display flags (roomType, typeColor, typeName,
     * allRewardShow and the red bag flags) for one room type, plus typeImage, filterImg and an int
     * position.
     */
    public static class ChatRoomSortListBean {

        public String roomType;
        public String typeColor;
        public String typeName;
        public String allRewardShow;
        public String redBagBtnShow;
        public String redbagReceiveBtnShow;
        public String typeImage;
        public String filterImg;
        public int position;
    }
}
