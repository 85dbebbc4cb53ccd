/*
 * Holds the state of a one-to-one chat: flags about the pair, a chat room map, a user info map, a
 * dynamic map and a list of quick replies. Most flags are Strings, so checks compare text such as
 * "1" rather than numbers.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespP2PInfo {
    public int attentionStatus;
    public String chatUserId;
    public String videoFlag;
    public String oneToOneFastContentStintDt;
    public String status;
    public ChatRoomMapBean chatRoomMap;
    public String userGivePropFlag;
    public String isEachOtherHeart;//是否相互心动
    public String sendTxt;
    public long adminServerNowTime;

    public UserInfoMapBean userInfoMap;
    public DynamicMapBean dynamicMap;
    /**
     * Stays null until assigned; callers must tell a missing list from an empty one.
     */
    public List<String> quickReply;
    /** 是否开启防骚扰 1、是  0、否 */
    public String isAntiGarbage;

    public static class ChatRoomMapBean {
        public String roomId;
        public String describe;
        public String isPrivate; // 是否是私人房间
        public String roomManagerHeadImg;

    }


    public static class UserInfoMapBean {
        public String userId;
        public String headImg;
        public String describe;
    }

    public static class DynamicMapBean {

        public String userId;
        /** 动态类型 1 图片 2视频 */
        public String dynamicType;
        /** 封面图片地址 */
        public String coverPicture;
        /**
         * 内容
         */
        public String content;
        /** 发布的时间 */
        public long dynamicTime;
    }
}
