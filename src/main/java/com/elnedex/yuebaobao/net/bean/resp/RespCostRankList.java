/*
 * Holds a spending rank list with rankNum and one bean per ranked user, carrying profile, room and
 * status strings. Member records appear both as a separate list and attached to each entry.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespCostRankList {

    public int rankNum;


    public List<CostRankListBean> costRankList;
    public List<RespMember> memberList;


    public static class CostRankListBean {

        public int age;
        public String costLevel;
        public String headImg;
        public String icon;
        public String nickName;
        public String sex;
        public String userId;
        public String descr;
        public String roomId;
        public String roomState;
        public String isVeritified;
        public String isService;
        public String isAttention;

        public RespMember respMember;

    }

}
