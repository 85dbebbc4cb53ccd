/*
 * Seat state for one user in a friends chat room, sent out as JSON by toJson.
 */
package com.elnedex.yuebaobao.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class ChatRoomFriendsSeatDatas {
    public int index; //当前时刻的麦序
    public int money;
    public String userId;
    @JSONField(serialize = false)
    public boolean haveCap; //是否有车位
    /** 判断是否是新用户  true:新用户  false:老用户 */
    @JSONField(serialize = false)
    public boolean isNewUser = false;
    /** 判断老用户是否重新上麦 false:不是 ture:是 */
    @JSONField(serialize = false)
    public boolean oldUserReJoinMic = true;
    /** 坐下的seatNum 请求接口的时候需要 */
    @JSONField(serialize = false)
    public int seatNum;
    public long moneyUpdateTime;

    /**
     * fastjson writes only index, money, userId and moneyUpdateTime; the fields marked serialize =
     * false stay local and are left out of the string.
     */
    public String toJson() {
        return JSON.toJSONString(this);
    }
}
