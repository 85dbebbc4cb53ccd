/*
 * Describes the feed response: post items plus the attention users, members, barrage lines, topic
 * data, banners, buttons and paging values sent with them, all as public fields.
 * DynamicNewInfoListBean is the post item shared with the detail response, and it carries both
 * server data and client-side progress flags. It and every nested type of this file that it
 * references implement Serializable, which Java serialization of an item needs. BannerBean is the
 * only Parcelable type and keeps its parcel read and write in one fixed field order; the other
 * types are plain field holders.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.elnedex.yuebaobao.model.DynamicListBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RespNewDynamicList {
    /**
     * Fields left unassigned keep their initial values: null for the lists, strings and maps, 0
     * for rows, nowDt and refreshTimes, and 2 for flowerPrice.
     */
    public List<DynamicNewInfoListBean> dynamicNewInfoList;
    public List<AttentionUser> attentionList;
    public List<RespMember> memberList;
    public List<BarrageListBean> barrageList;
    public TopicInfo topicMap;

    //未发送消息条数
    public String attentionNoSendMsg;
    /**
     * String keys mapped to ResBean, the same element type that items hold in images.
     */
    public Map<String, ResBean> caches;
    //送花后记录的id
    public String fileIds;


    public List<String> timeLineList;

    /**
     * This list holds the Parcelable BannerBean nested below, while banner and
     * floatingWindowBannerList use the model package's BannerBean, a different type named in full.
     */
    public List<BannerBean> bannerList;

    /**
     * Starts at 2 when an instance is constructed. Each item also has its own flowerPrice, which
     * starts at 0.
     */
    public int flowerPrice = 2;

    public long nowDt;
    /**
     * Held as a String, like latestCommentCount, so both need parsing before any arithmetic.
     */
    public String refreshNum;
    public List<com.elnedex.yuebaobao.model.BannerBean> banner;
    public int rows;
    public List<com.elnedex.yuebaobao.model.BannerBean> floatingWindowBannerList;
    public List<RespNewServicesList.BtnListEntity> btnList;
    public List<TopicListBean> topicList;
    public RespHomeTabV2.ChatRoomData hotChatRoom;

    public String latestCommentCount;
    public long refreshTimes;
    /**
     * Typed with the imported model package's DynamicListBean, not the class of the same name
     * nested in RespNewFindPage.
     */
    public List<DynamicListBean> adapterDatas;

    /**
     * The feed item, with public fields and accessor pairs for most of them. Both routes touch the
     * same field, so a value written through a setter is visible through the field and the other
     * way round.
     */
    public static class DynamicNewInfoListBean implements Serializable {
        public int age;
        public ChatRoomInfoMapBean chatRoomInfoMap;
        public int commentCount;
        public String content;
        public int costLevel;
        public String coverPicture;
        public int displayHeight;
        public int displayWidth;
        public String distance;
        public int duration;
        public String durationText;
        /**
         * dynamicType
         * 内容动态(1 文字, 2咪呀, 3图片, 4 音频+图片, 5 视频动态)
         */
        public String dynamicType;
        public int flowerNum;
        /**
         * A per-item price that has no accessor and starts at 0, separate from the response-level
         * flowerPrice.
         */
        public int flowerPrice;
        public String grade;
        public String headImg;
        public int heartCount;
        public String id;
        /**
         * Resource entries of type ResBean, the same type stored in the response's caches.
         */
        public List<ResBean> images;
        /**
         * A long here but a String in the detail response's DynamicInfoBean.
         */
        public long insdt;
        public String isAttention;
        public String isFlower;
        /**
         * An int, while isAttention, isFlower and isService stay Strings, so each flag is tested
         * in its own way.
         */
        public int isHeart;
        public String isService;
        public RespMember member;

        /**
         * 内容更新时间(用于个人中心时间展示)
         */
        public String minePageTimeText;
        public String newUserInfo;
        public String nickName;
        public String reprintId;
        public ReprintInfoBean reprintInfo;
        public String resInfoJson;
        public ServiceInfoBean serviceInfo;
        public String sex;
        /**
         * showType
         * 展示类型(ALL,GRAB)
         */
        public String showType;
        public String songAuthor;
        public String songContentOnt;
        public String songContentTwo;
        /**
         * 歌名
         */
        public String songName;
        /**
         * 歌序号
         */
        public String songNum;
        public long timeDiff;
        public List<TopIcInfoBean> topIcInfo;
        public String topicIds;
        public int toppingSort;//大于0 时置顶
        public String userId;
        public int viewCount;

        /**
         * 自定义: 是否正在点击赞
         */
        public boolean isHearting = false;
        /**
         * 自定义: 是否正在点击花
         */
        public boolean isFlowering = false;

        /**
         * 自定义: 是否正在请求加关注
         */
        public boolean isAttentioning;


        public int getAge() {
            return age;
        }

        public ChatRoomInfoMapBean getChatRoomInfoMap() {
            return chatRoomInfoMap;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public int getCostLevel() {
            return costLevel;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public int getDisplayHeight() {
            return displayHeight;
        }

        public int getDisplayWidth() {
            return displayWidth;
        }

        public String getDistance() {
            return distance;
        }

        public int getDuration() {
            return duration;
        }

        public String getDurationText() {
            return durationText;
        }

        public String getDynamicType() {
            return dynamicType;
        }

        public int getFlowerNum() {
            return flowerNum;
        }

        public String getGrade() {
            return grade;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getHeartCount() {
            return heartCount;
        }

        public String getId() {
            return id;
        }

        public List<ResBean> getImages() {
            return images;
        }

        public long getInsdt() {
            return insdt;
        }

        public String getIsAttention() {
            return isAttention;
        }

        public String getIsFlower() {
            return isFlower;
        }

        public int getIsHeart() {
            return isHeart;
        }

        public String getIsService() {
            return isService;
        }

        public RespMember getMember() {
            return member;
        }

        public String getMinePageTimeText() {
            return minePageTimeText;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReprintId() {
            return reprintId;
        }

        public ReprintInfoBean getReprintInfo() {
            return reprintInfo;
        }

        public String getResInfoJson() {
            return resInfoJson;
        }

        public ServiceInfoBean getServiceInfo() {
            return serviceInfo;
        }

        public String getSex() {
            return sex;
        }

        public String getSongAuthor() {
            return songAuthor;
        }

        public String getSongContentOnt() {
            return songContentOnt;
        }

        public String getSongContentTwo() {
            return songContentTwo;
        }

        public String getSongName() {
            return songName;
        }

        public String getSongNum() {
            return songNum;
        }

        public long getTimeDiff() {
            return timeDiff;
        }

        public List<TopIcInfoBean> getTopIcInfo() {
            return topIcInfo;
        }

        public String getTopicIds() {
            return topicIds;
        }

        public String getUserId() {
            return userId;
        }

        public int getViewCount() {
            return viewCount;
        }

        /**
         * A boolean getter in JavaBean form, so the property name is attentioning and
         * setAttentioning is its matching setter.
         */
        public boolean isAttentioning() {
            return isAttentioning;
        }

        /**
         * Pairs with setHearting as the boolean property hearting.
         */
        public boolean isHearting() {
            return isHearting;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAttentioning(boolean attentioning) {
            isAttentioning = attentioning;
        }

        public void setChatRoomInfoMap(ChatRoomInfoMapBean chatRoomInfoMap) {
            this.chatRoomInfoMap = chatRoomInfoMap;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCostLevel(int costLevel) {
            this.costLevel = costLevel;
        }

        public void setCoverPicture(String coverPicture) {
            this.coverPicture = coverPicture;
        }

        public void setDisplayHeight(int displayHeight) {
            this.displayHeight = displayHeight;
        }

        public void setDisplayWidth(int displayWidth) {
            this.displayWidth = displayWidth;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setDurationText(String durationText) {
            this.durationText = durationText;
        }

        public void setDynamicType(String dynamicType) {
            this.dynamicType = dynamicType;
        }

        public void setFlowerNum(int flowerNum) {
            this.flowerNum = flowerNum;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeartCount(int heartCount) {
            this.heartCount = heartCount;
        }

        public void setHearting(boolean hearting) {
            isHearting = hearting;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImages(List<ResBean> images) {
            this.images = images;
        }

        public void setInsdt(long insdt) {
            this.insdt = insdt;
        }

        public void setIsAttention(String isAttention) {
            this.isAttention = isAttention;
        }

        public void setIsFlower(String isFlower) {
            this.isFlower = isFlower;
        }

        public void setIsHeart(int isHeart) {
            this.isHeart = isHeart;
        }

        public void setIsService(String isService) {
            this.isService = isService;
        }

        public void setMember(RespMember member) {
            this.member = member;
        }

        public void setMinePageTimeText(String minePageTimeText) {
            this.minePageTimeText = minePageTimeText;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setReprintId(String reprintId) {
            this.reprintId = reprintId;
        }

        public void setReprintInfo(ReprintInfoBean reprintInfo) {
            this.reprintInfo = reprintInfo;
        }

        public void setResInfoJson(String resInfoJson) {
            this.resInfoJson = resInfoJson;
        }

        public void setServiceInfo(ServiceInfoBean serviceInfo) {
            this.serviceInfo = serviceInfo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSongAuthor(String songAuthor) {
            this.songAuthor = songAuthor;
        }

        public void setSongContentOnt(String songContentOnt) {
            this.songContentOnt = songContentOnt;
        }

        public void setSongContentTwo(String songContentTwo) {
            this.songContentTwo = songContentTwo;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }

        public void setSongNum(String songNum) {
            this.songNum = songNum;
        }

        public void setTimeDiff(long timeDiff) {
            this.timeDiff = timeDiff;
        }

        public void setTopIcInfo(List<TopIcInfoBean> topIcInfo) {
            this.topIcInfo = topIcInfo;
        }

        public void setTopicIds(String topicIds) {
            this.topicIds = topicIds;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }


        /**
         * A public-field copy of the detail response's accessor-based ServiceInfoBean. It
         * implements Serializable because the item that holds it does.
         */
        public static class ServiceInfoBean implements Serializable {
            public String oserviceName;
            public String serviceIcon;
            public String serviceId;
            public String userId;
        }

        /**
         * Implements Serializable for the same reason as ServiceInfoBean above.
         */
        public static class ReprintInfoBean implements Serializable {
            public String content;
            public String coverPicTure;
            public String id;
        }
    }

    /**
     * One resource entry. It implements Serializable because it sits inside items through images.
     */
    public static class ResBean implements Serializable {
        public int duration;
        public String fileName;
        public String giftId;
        public String giftName;
        public String id;
        public String isGift;//  是否点亮(否/是)
        @Expose public String isPay;
        /**
         * A String that starts as "0", so a resource never given a price parses to zero.
         */
        public String price = "0";
        public String resType;
        public int sortNum;
        public int vedioHeight;
        public int vedioWidth;
    }

    public static class BarrageListBean {
        public String headImg;
        public String showTxt;
    }

    /**
     * Adds dynamicType and type to the id and name that the detail response's TopIcInfoBean
     * carries.
     */
    public static class TopIcInfoBean implements Serializable {
        public String dynamicType;
        public String id;
        public String name;
        public String type;
    }

    /**
     * roomId is a String here, unlike the int in the detail response's room bean, and this version
     * adds describe and isPrivate.
     */
    public static class ChatRoomInfoMapBean implements Serializable {
        public String bubbleSmallImg;//房间小气泡背景
        public String channelId;
        public String describe;
        public String dynamicBgImg;
        public String identityId;//当前用户角色
        public String isPrivate;
        public String roomId;
        public String roomIntroduce;
        public String roomManager;
        public String roomManagerHeadImg;//房主头像
        public String roomName;//房间名称
        public String roomState;
        public String roomType;
        public String roomTypeName;//房间类型名称
        public String roomUrl;//房间封面
        public int seatNum;
        public int userSeatStatus;
    }

    /**
     * 动态消息
     */
    public static class DynamicMsg {
        public String commentState;
        public String content;
        public String dynamicId;
        public String dynamicImage;
        public String headImg;
        public String nickName;
        /**
         * Typed as Object, so the runtime type depends on whatever was stored; callers check it
         * before casting.
         */
        public Object replyNickName;
        public Object replyUserId;
        public long timeStamp;
        public String type;
        public String userId;
    }

    public static class TopicListBean {
        /**
         * 浏览量
         */
        public String amount;
        /**
         * 动态类型(ALL;大家说。 say;我要说。)
         */
        public String dynamicType;
        public String id;
        public int[] index;
        /**
         * 话题名字
         */
        public String name;
        /**
         * 是否已经创建过话题
         */
        public boolean showIsCreate;
        public String smailIcon;
        public String smailIconList;
        /**
         * 话题图标(专题或者推荐话题图标)
         */
        public String topicIcon;
    }

    public static class TopicInfo {
        public String content;
        /**
         * 动态类型(ALL;大家说。  say;我要说。 )
         */
        public String dynamicType;
        public String id;
        /**
         * 标题分享描述(专题)
         */
        public String name;
        public String smailIcon;
        public String smailIconList;
        /**
         * 封面图 (专题顶部封面图)
         */
        public String topicIcon;
        /**
         * 专题类型(专题，话题)
         */
        public String type;
        /**
         * 浏览量
         */
        public String useCount;
        /**
         * 当前人数(专题)
         */
        public String userNum;
    }

    public static class AttentionUser {
        public int age;
        public ChatRoomInfoMapBean chatRoomInfoMap;
        public String city;
        public int costLevel;
        public String descr;
        public String headImg;
        public String isAttention;
        public String isVeritified;
        public RespMember member;
        public String nickName;
        public String sex;
        /**
         * Starts true on construction, so a user counts as selected until code clears it.
         */
        public boolean selected = true;
        public String userId;
    }

    /**
     * The CREATOR builds this class, so unparcelling returns this type.
     */
    public static class BannerBean implements Parcelable {
        public String img;
        public String link_type;
        public String link_to;
        public String title;
        public String showUserType;
        /**
         * Android reads this static CREATOR to rebuild the bean from a Parcel. newArray returns an
         * array of the given size whose slots are all null.
         */
        public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
            @Override
            public BannerBean createFromParcel(Parcel in) {
                return new BannerBean(in);
            }

            @Override
            public BannerBean[] newArray(int size) {
                return new BannerBean[size];
            }
        };

        /**
         * The only constructor. It reads in the order writeToParcel writes (img, title, link_to,
         * link_type, showUserType), which differs from the declaration order. Reordering one side
         * without the other shifts the values; for example, the title would land in link_to.
         */
        public BannerBean(Parcel in) {
            img = in.readString();
            title = in.readString();
            link_to = in.readString();
            link_type = in.readString();
            showUserType = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor's read order, field for field.
            dest.writeString(img);
            dest.writeString(title);
            dest.writeString(link_to);
            dest.writeString(link_type);
            dest.writeString(showUserType);
        }
    }
}
