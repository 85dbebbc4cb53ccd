/*
 * Holds one page of a chat room heat ranking: the paging window in rowStart and rows, the room's
 * total heat, and one entry per user with profile data, heat, and optional member and nobility
 * records.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespChatRoomHeatList {

    public int rowStart;
    public int rows;
    public long totalHeat;
    public List<HeatListBean> heatList;
    public List<RespNobility> jueweiList;
    public List<RespMember> memberList;

    public static class HeatListBean extends BaseResponseEntity {

        public int age;
        public String sex;
        public int cost_level;
        public int anchorLevel;
        public long heat;
        public String userId;
        public String headImg;
        public String nickName;
        public RespMember respMember;
        public RespNobility respNobility;
    }
}
