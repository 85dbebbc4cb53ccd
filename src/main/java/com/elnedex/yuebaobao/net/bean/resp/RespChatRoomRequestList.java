/*
 * Describes the options for opening a chat room. openChatRoom holds the default settings for a new
 * room. chatroomConfigList holds one entry per room type with its display data, sort order and
 * application state.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespChatRoomRequestList {
    public DefConfig openChatRoom;
    public List<ChatRoomRequestItemBean> chatroomConfigList;
    public int rows;

    public static class DefConfig {
        public String roomName;
        public String gamesContent;
        /**
         * Declared as Integer rather than int, so an absent duration stays null instead of reading
         * as 0.
         */
        public Integer duration;
        /**
         * stopGift and gifts reuse the gift type from RespGameOptions.
         */
        public RespGameOptions.Gift stopGift;
        public List<RespGameOptions.Gift> gifts;
        public String roomId;
        public String apiVersion;
        /**
         * Has no initializer, so it reads 0 when unset.
         */
        public int seatNum;
        /**
         * 直播房间类型
         * "1" //主播"2" //电台"3" //K歌"4" //皇室"5" //家族"6" //情感"7" //语音"8" //游戏 (房间必须有游戏按钮)
         * "9" //私聊
         * "10" //用户
         */
        public String roomType;
        public String roomIntroduce;
        public String roomAnnouncement;
        public String vipSetting;
        public String isSendMsg;
        public String isIntroduce;
    }

    public static class ChatRoomRequestItemBean {

        /**
         * 房间的类型 字段
         */
        public String roomType;

        public String typeColor;

        public String typeName;

        /**
         * 是否展示 0 不展示0 1 展示
         */
        public String whetherOpen;

        /**
         * 关联的直播入口
         */
        public String applyFamilyUrl;


        public String checkStatus;

        public String roomTypeImage;

        public int sortNum;

        public String allRewardShow;

        public String chatRoomBgImg;

        public String describes;
        public String applyState;

        public String buttonDesc;
        public String label;
    }

}
