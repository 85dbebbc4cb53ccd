/*
 * Timestamped change of a companion's state with its timer length, turned into a JSON string by
 * toJson.
 */
package com.elnedex.yuebaobao.model;

import com.alibaba.fastjson.JSON;

public class ChatRoomFriendsStateDatas {
    public long timeStamp; //当前时间
    public int state; //1: 陪陪状态修改为接受  2：陪陪状态修改为拒绝
    public int timeLength; //计时开始的时间   300 or 3600

    public String toJson() {
        return JSON.toJSONString(this);
    }
}
