/*
 * Holds a list of nearby users with their profile fields, plus a separate member list. Each user
 * may also carry its own member info and the room it is currently in.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * Desc: 附近人
 */

public class RespNearUsers {
//    - userList:附近人:
//        1.table{sex:性别;distance:距离;headImg:头像;age:年龄;costLevel:等级;（0-少年，1-青年，2-熟龄，3-中年，4-老年）
//                 isVeritified:认证;descr:签名;userId:用户Id;nickName:昵称;identityId:NameId
//
//    }

    public List<NearUsersItemBean> userList;
    /**
     * Separate from each user's own memberInfo.
     */
    public List<RespMember> memberList;

    public static class NearUsersItemBean {
        public String sex;
        public String distance;
        public String headImg;
        public int age;
        public int costLevel;
        public String isVeritified;
        public String userSeatStatus;
        public String descr;
        public String userId;
        public String nickName;
        public String identityId;
        public String latestLoginTime;
        public String city;
        public RespMember memberInfo; //用于判断是不是vip  用户会员(若没有，则不是观察对象)
        /**
         * Non-null means the user is in a room; only the room id is carried.
         */
        public ChatRoomInfo liveRoomInfo; //房间信息 不为空则代表听歌
        public String isMember; //会员  1 表示为会员  0表示不是会员
        public String isService; //声优   不为空 且不为null 表示是声优


        /**
         * Client-side flag set to false on creation; it is not among the documented response
         * fields.
         */
        public boolean positionPermission = false;//保存权限信息
    }

    public static class ChatRoomInfo {
        public String roomId;
    }
}
