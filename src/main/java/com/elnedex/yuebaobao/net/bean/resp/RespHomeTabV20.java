/*
 * Paged home page response that reuses several RespHomeTabV2 item types (BannerBean, ChatRoomData,
 * RedpacketData) for banners, chat rooms and red packets. It adds its own types for service
 * filters, navigation buttons, random room suggestions and user cards. Paging state sits beside
 * the section lists. Both User and RespHomeTabV2.ChatRoomEntity hold a dataSource reference back
 * to a RespHomeTabV20, so an item can carry the response it belongs to. The class has no methods,
 * and every field is public and filled directly.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.FilterOption;
import com.elnedex.yuebaobao.model.MulitTypeBean;

import java.util.List;

/**
 * 首页整个返回数据
 */
public class RespHomeTabV20 {
    public long adminServerNowTime;//服务器当前时间
    /**
     * page, perPage and pageMax together describe paging; no code here checks or compares them.
     */
    public int page;//当前页
    public int perPage;//每页行数
    public int pageMax;//总页数
    /**
     * A string, not an int; any caller that needs it as an index must parse it.
     */
    public String first_page_middle_banner_position;//中部banner位置

    public List<RespHomeTabV2.BannerBean> banner;//首页滚动图
    public List<RespHomeTabV2.BannerBean> middleBannerList;//中部小图
    public List<RespHomeTabV2.BannerBean> floatingWindowBannerList;//悬浮框
    public List<RespHomeTabV2.ChatRoomData> chatRoomList;//热门聊天室 随机推荐
    public RandomChatRoom randomChatRoom;
    public String slidingImgSmall;//首页小banner
    public List<RespMember> memberList;//男神女神团
    public List<BtnList> btnList;//导航
    public List<RespHomeTabV2.RedpacketData> secondFloorBannerList;//红包二楼

    public List<ServiceEntity> filterList; //服务大框

    public List<FilterOption> sexOptions;//性别筛选数据
    public List<FilterOption> bigTypeOptions;//类型筛选数据

    public String chatRoomTopNavWebUrl;
    public List<User> firstUserList;
    public String firstPageTopNavWebUrl;//功能导航按钮跳转url

    /**
     * Not transient, unlike RespHomeTabV2.datas, so a mapper that finds this key in the response
     * fills it.
     */
    public List<MulitTypeBean> mDatas;//衔接的gson到adapter

    /**
     * Same name as ServiceEntity.summaryId but a separate top-level value; the two are not linked
     * here.
     */
    public String summaryId;

    /**
     * A service summary with a logo, shown as summaryImg and summaryImgNew, and the services
     * listed under it.
     */
    public static class ServiceEntity {
        public String summaryId;
        public String summary;//服务描述
        public String summaryImg; //服务logo
        public String summaryImgNew;
        public List<ServiceListBean> serviceList;

    }

    public static class ServiceListBean {
        public String serviceId;
        public String isOffline;
        public String serviceSmallIcon;
        public String offlinePoi;
        public String serviceName;
        public String serviceIcon;
        public String serviceUnit;


    }


    public static class ChatRoomInfo {
        public int seatNum;
        public int userSeatStatus;
        public int rankingNow;
        public int rankingPre;
        public int autoSortNum;
        public int recommendTimes;
        public int recommendNum;
        public String channelId;
        public String roomId;
        public String roomName;
        public String roomType;
        public String roomState;//为1 显示正在直播
        public String roomTypeName;
        public String roomManager;
        public String dynamicBgImg;
        public String bubbleSmallImg;

        public String roomUrl;
        public String roomIntroduce;
        public String roomManagerHeadImg;//房主头像地址
    }

    //随机推荐
    public static class RandomChatRoom {
        public String roomId;
        public String nickName;
        public String headImg;
        public String roomType;
        public String popUpCopywriter; //文案内容
    }

    public static class BtnList {
        public String serviceId;

        public String id;
        public String image;
        public String textColor;
        public String type;
        public String name;
        public String numId;
        public String city;
        public String size;
        public String step;

    }

    //用户信息
    public static class User {
        /**
         * Duplicates the top-level adminServerNowTime per user; neither value is copied into the
         * other here.
         */
        public long adminServerNowTime;//服务器当前时间
        public String userId;
        public String headImg;
        public int age;
        public String latestLoginTime; //主播最近登陆时间
        public String sex;
        public String isVeritified; //是否认证
        public String isService;//是否加入服务(0：否，1：是)
        /**
         * Splitting on "#" gives the individual ids, so "7#12" yields 7 and 12.
         */
        public String serviceIds;//用户服务id集合，多个以"#"间隔
        public String nickName;//用户昵称
        /**
         * An int here, while RespInviteFriendsList keeps its isOnline as a string.
         */
        public int isOnline;
        public String showContent;//其它内容
        public int part; //0不显示，1表示语音1v1等，2为语音连麦等
        public ChatRoomInfo chatRoomMap;

        public String city;//城市
        public int anchorLevel;//主播等级
        /**
         * Defaults to true, so a divider shows unless code clears it for a given card.
         */
        public boolean showDivider = true;
        public List<String> serviceList;
        /**
         * A boolean with no initializer, so it starts false until set.
         */
        public boolean isBeExposure;
        public RespMember memberInfo;//会员信息
        public String identityId;//角色id
        public String profession;//认证

        /**
         * Back-reference to a page response. Because the response's own lists hold User objects, a
         * serializer that follows fields could loop through it.
         */
        public RespHomeTabV20 dataSource;

    }

    /**
     * Only the banner and navigation sections, reusing the same types as the full response.
     */
    public static class TopData {
        public List<RespHomeTabV2.BannerBean> banner;//banner
        public List<BtnList> btnList;//导航
    }

}
