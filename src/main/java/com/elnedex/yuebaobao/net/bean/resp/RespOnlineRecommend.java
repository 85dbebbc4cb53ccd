/*
 * Extends the near-users response with a timestamp and a list of recommended users. Each user is a
 * near-users item plus a room id, a room name and a seat count.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespOnlineRecommend extends RespNearUsers{


    /**
     * age : 18
     * sex : M
     * distance : 0.45
     * roomManagerHeadImg :
     * roomId : 1523531989563
     * roomName : 备用6直播间
     * costLevel : 1
     */

    public long timestamp;
    public List<UserEntity> userArr;

    public static class UserEntity extends NearUsersItemBean{
        public String roomId;
        public String roomName;
        public int seatNum;

    }
}
