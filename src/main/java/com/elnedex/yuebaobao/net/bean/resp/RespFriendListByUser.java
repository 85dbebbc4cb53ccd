/*
 * Response holder for a friend list page: a row count, search time and attention type, the friend
 * entries, and a room-status list that reuses the recommend-user type from RespMyContactList.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespFriendListByUser {

    public int rows;
    public String searchTime;
    public String attentionType;
    public List<FriendListBean> friendList;
    public List<RespMyContactList.RecommendUserBean> userInRoomStatusList;

    public static class FriendListBean {

        public String userId;
        public String nickName;
        public String headImg;
        public String descr;
        public int age;
        public String sex;
        public String isService;
        public String roomType;
        public String roomId;
        public String userSeatStatus;
        public long loginTime;
        public String isAttention;
        public String isVeritified;
        /**
         * Nested room details reuse RespHomeTabV20's chat room type, alongside the flat roomId,
         * roomType and userSeatStatus strings above.
         */
        public RespHomeTabV20.ChatRoomInfo chatRoomMap;
        public int costLevel;


    }
}
