/*
 * Holds one page of a room's spending ranking: rowStart and rows give the paging window,
 * totalCostMoney the room total, and each CostListBean one spender's profile, amount and optional
 * member and nobility records.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespChatRoomInComeList {

    public int rowStart;
    public int rows;
    public long totalCostMoney;
    public String roomId;
    public List<CostListBean> costList;
    public List<RespNobility> jueweiList;
    public List<RespMember> memberList;

    public static class CostListBean extends BaseResponseEntity {

        public int age;
        public int cost_level;
        public int costMoney;
        public String headImg;
        public String nickName;
        public String sex;
        public String userId;
        public int anchorLevel;//主播等级

        public RespMember respMember;
        public RespNobility respNobility;
    }
}
