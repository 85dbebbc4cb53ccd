/*
 * Response holder for the nearby home tab, combining a sort setting, web URLs, banners, buttons, a
 * hot chat room block, nearby chat rooms, nearby users and dynamic entries. Nested types describe
 * each list's items. The room and user entries and their nested member, location and room types
 * implement Serializable, so they can be passed as Serializable extras. Rooms and users each carry
 * their own location type holding lat and lng doubles.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.BannerBean;
import com.elnedex.yuebaobao.model.DynamicListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RespHomeNearTab {


    /**
     * Held as a raw String; the FirstPageNearbySortEntity type below is not what this field is
     * declared as.
     */
    public String firstPageNearbySort;
    public String flowerPrice;
    public String nowDt;
    public String chatRoomTopNavWebUrl;
    public String firstPageTopNavWebUrl;
    public RespHomeTabV2.ChatRoomData hotChatRoom;
    public List<BannerBean> banner;
    /**
     * The annotation is a declaration for tooling and Kotlin callers; nothing in this class
     * assigns the list, so it holds whatever the deserializer or caller sets.
     */
    @NotNull
    public ArrayList<DynamicListBean> datas;
    public List<NearbyChatRoomEntity> nearbyChatRoom;
    public List<NearbyUserEntity> nearbyUser;
    public List<RespNewDynamicList.DynamicNewInfoListBean> dynamicNewInfoList;
    public List<RespNewServicesList.BtnListEntity> btnList;
    public List<BannerBean> floatingWindowBannerList;

    public static class FirstPageNearbySortEntity {

        public String sort;
        /**
         * Three strings, one per nearby list: users, chat rooms and dynamics.
         */
        public NearbyDescrBean nearbyDescr;
        public String defaultNearby;

        public static class NearbyDescrBean {

            public String nearbyUser;
            public String nearbyChatRoom;
            public String nearbyDynamic;
        }
    }

    /**
     * Serializable nearby room entry; its two nested types are serializable too, which Java
     * serialization requires for the userMemberInfo and userLocation fields.
     */
    public static class NearbyChatRoomEntity implements Serializable {

        public String roomId;
        public String userId;
        /**
         * A raw double beside the display string distanceStr; nothing here derives one from the
         * other, so callers must keep them consistent.
         */
        public double distance;
        public String roomTypeName;
        public String isRecommend;
        public String userCity;
        public int userAnchorLevel;
        public String insdt;
        public int liveType;
        public String liveTypeStr;
        public int allUserSize;
        public int femaleUserSize;
        public int maleUserSize;
        public String roomName;
        public String userHeadImg;
        public String distanceStr;
        public String userSex;
        public int userAge;
        public String userNickName;
        public UserMemberInfoEntity userMemberInfo;
        public UserLocationEntity userLocation;
        /**
         * A plain int with no constants defined in this class; any mapping to list layouts is made
         * outside it.
         */
        public int itemType;

        public static class UserMemberInfoEntity implements Serializable {

            /**
             * Declared as Object, so readers must check its runtime type before use.
             */
            public Object dressId;
            public String expire;
            public String headDressImgUrl;
            public String grade;
            public String isExpire;
            public String isUserMember;
            public String userId;
        }

        public static class UserLocationEntity implements Serializable {

            public double lat;
            public double lng;
        }

    }

    /**
     * Serializable nearby user entry; userMemberInfo uses RespMember, so serializing an entry also
     * requires RespMember to be serializable.
     */
    public static class NearbyUserEntity implements Serializable {

        public String joinField;
        public ChatRoomInfoMapEntity chatRoomInfoMap;
        public String isRecommend;
        public String userInsdt;
        public String userLastLoginTime;
        public String userId;
        public String userNickName;
        public String userSex;
        public int userAge;
        public int userAnchorLevel;
        public int userCostLevel;
        public String userCity;
        public double distance;
        public String userHeadImg;
        public String userDescr;
        public String distanceStr;
        public RespMember userMemberInfo;
        public UserLocationEntityX userLocation;

        /**
         * roomType is an int here, while FriendListBean in this package carries room type as a
         * String.
         */
        public static class ChatRoomInfoMapEntity implements Serializable{

            public String roomId;
            public int roomType;
            public String roomName;
            public String roomTypeName;
            public String roomManager;
            public String roomManagerHeadImg;
            public String userSeatStatus;
            public String dynamicBgImg;
            public String bubbleSmallImg;
        }

        /**
         * Has the same fields as NearbyChatRoomEntity.UserMemberInfoEntity but is declared as a
         * separate type.
         */
        public static class UserMemberInfoEntityX implements Serializable {

            public Object dressId;
            public String expire;
            public String headDressImgUrl;
            public String grade;
            public String isExpire;
            public String isUserMember;
            public String userId;
        }

        public static class UserLocationEntityX implements Serializable{

            public double lat;
            public double lng;
        }
    }

    /**
     * Not Serializable, unlike the room and user entries above; member fields sit flat on the
     * object rather than in a nested member type.
     */
    public static class MemberListEntity {

        public String userId;
        public String isUserMember;
        public String isExpire;
        public String expire;
        public String grade;
        public String headDressImgUrl;
        public String dressId;
        public int age;
        public String nickName;
        public String headImg;
        public int costLevel;
        public int anchorLevel;
        public String sex;
    }
}
