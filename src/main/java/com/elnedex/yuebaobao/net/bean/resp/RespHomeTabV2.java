/*
 * Plain data holders for the home page response. The top-level class groups the page sections:
 * scrolling banners, hot chat rooms, nearby people, rank avatars, navigation buttons, small skip
 * banners, red packet banners and service blocks. Each nested static class describes the items of
 * one section. Every field is public and no class except BannerBean has methods, so a JSON mapper
 * or the caller fills them directly. Flags such as sex, roomState and isVeritified are kept as
 * strings. BannerBean alone implements Parcelable, so banners can be written into an Android
 * Parcel and rebuilt from it.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页整个返回数据
 */
public class RespHomeTabV2 {
    public List<BannerBean> banner;//首页滚动图
    public ChatRoomData hotChatRoom;//热门聊天室
    public ActiveUserData nearbyPeople;//附近的人
    public String slidingImgSmall;//首页小banner
    public List<RankListExEntity> rankListEx;//男神女神榜头像

    public List<BtnListEntity> btnList;//导航
    public SkipData skipWeb;
    public String chatRoomTopNavWebUrl;
    public List<RedpacketData> secondFloorBannerList;//红包数据

    public List<ServiceListEntityX> serviceList;//服务大框

    /**
     * Marked transient, so Java serialization skips it, as do mappers that honour the modifier,
     * such as Gson by default. Anything that needs it has to fill it after the response is parsed.
     */
    public transient List<Object> datas;//最后的广告栏和常见问题

    public String firstPageTopNavWebUrl;//功能导航按钮跳转url


    //导航
    public static class BtnListEntity {
        public String serviceId;
        public String serviceName;
        public String serviceImg;
        public String serviceSmallIcon;
        public String linkUrl;
    }

    /**
     * One service block: a titled group holding a list of offering users, plus two ints for scroll
     * state.
     */
    public static class ServiceListEntityX {
        /**
         * serviceId : 7
         * serviceName : 声音交友
         * serviceDescription : V1
         */

        public String serviceId;//服务id
        public String serviceName;//服务名称
        public String serviceDescription;//服务描述
        public List<ServiceListEntity> serviceList;//用户信息
        /**
         * Like scrollPosition, this is a plain int that starts at 0 when the response does not set
         * it.
         */
        public int scrollOffset;//记录偏移
        public int scrollPosition;

        public static class ServiceListEntity {
            public String vedioGif;//动态图URL
            public String headImg;//头像URL
            public float price;//服务值
            public String serviceLevel;//权限等级

            /**
             * Starts at 1 rather than 0, so an item keeps a neutral discount when the parser runs
             * the initializer and the response omits the field.
             */
            public float discount = 1;
            public String userId;
            public String nickName;
            public String serviceUnit;//服务单位


        }


    }


    public static class Skip {
        public String title;
        public String content;
        public String imgPath;
        public int rowNum;
        public String skipType;
    }


    public static class ChatRoomData {
        public int chatRoomPosition;
        public String chatRoomDescription;
        public String first_page_chat_room_to_go;
        public String chatRoomNickName;
        /**
         * Both lists hold the same ChatRoomEntity type. The confRoomList and roomList split comes
         * only from the response.
         */
        public List<ChatRoomEntity> confRoomList;
        public List<ChatRoomEntity> roomList;
    }

    public static class ChatRoomEntity {
        public String roomId;//聊天室id
        public String roomName;//聊天室名称
        public int sort;//排序
        public String managerHeadImg;//聊天室图标
        public String managerUserId;//聊天室管理员id
        public String attention;//关注数
        public String nickName;
        /**
         * Holds a whole RespHomeTabV20, so one room entry can carry the page-level response it
         * came with.
         */
        public RespHomeTabV20 dataSource;

    }

    public static class ActiveUserData {
        public int nearbyPosition;
        public String nearbyDescription;
        public String nearbyNickName;
        public List<ActiveUserEntity> activeUserList;
        /**
         * Same element type as activeUserList; the two lists differ only in which response key
         * fills them.
         */
        public List<ActiveUserEntity> confactiveUserList;
    }

    public static class ActiveUserEntity {
        public int sort;
        public String sex;//1女，0男
        public String age; //年龄
        public String costLevel;//消费等级

        public String latestLoginTime;//最后登录时间
        public String isVeritified;//是否实名认证
        public String userId;//用户id
        public String nickName;//昵称
        public String headImg;//头像
        public String roomState;//0在线 1房间里有人聊
        public String roomId;//聊天室id

    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument constructor, so code has
     * to build a banner from a Parcel or let the mapper create it.
     */
    public static class BannerBean implements Parcelable {
        public String img;
        public String title;
        public String link_to;
        public String link_type;
        public String showUserType;

        /**
         * Reads the five strings in exactly the order writeToParcel writes them. Reordering either
         * side without the other would shift every value into the wrong field.
         */
        public BannerBean(Parcel in) {
            img = in.readString();
            title = in.readString();
            link_to = in.readString();
            link_type = in.readString();
            showUserType = in.readString();
        }

        /**
         * The Parcelable contract requires a static CREATOR. Android uses it to rebuild single
         * banners and arrays of them from a Parcel.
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
         * Returns 0 because a banner holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is img, title, link_to, link_type, showUserType. It must stay in step with
         * the Parcel constructor. The flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(img);
            dest.writeString(title);
            dest.writeString(link_to);
            dest.writeString(link_type);
            dest.writeString(showUserType);
        }
    }


    public static class SkipData {//跳转小banner
        public List<Skip> skipWebList;
        public int smallBannerPosition;
        public String smallBannerStatus;
    }

    public static class RedpacketData {//红包幸运星数据
        public String img;
        public String link_to;
    }

    public static class RankListExEntity {
        public String headImg;
        public String nickName;
    }

}
