/*
 * Serializable daily mission data for a chat room: a recommended friend, the daily mission list,
 * the user's name, avatar and description, membership and expiry codes, a dress id, experience
 * amounts and a level.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.ChatRoomDailyMissionFriendEntity;
import com.elnedex.yuebaobao.model.ChatRoomDailyMissionListEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class RespChatRoomDailyMission implements Serializable {

    public ChatRoomDailyMissionFriendEntity friend; //管E推荐
    public ArrayList<ChatRoomDailyMissionListEntity> dailyList;
    public String descr;
    public String headImg;
    public String isUserMember;//'0:非会员 1:临期用户白马 2:会员买马甲 3:年费买马甲  4:已成为会员和正常马甲'
    public String nickName;
    public long expAmount;//爵位升级全部需要的经验
    public long expCurrent;//爵位升级目前经验,按百分比计算经验通过前台显示
    public String isExpire;//3马甲1：过期 2:有效期内 3空
    public String dressId; //直播间马甲专用
    public String headDressImgUrl;
    /**
     * Starts at 1, not 0, when no level is set.
     */
    public int level = 1;
}
