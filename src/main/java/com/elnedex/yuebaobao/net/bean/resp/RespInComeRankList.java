/*
 * Income rank list with the caller's rank number, rank rows and member data.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespInComeRankList {

    public int rankNum;
    public List<RespMember> memberList;
    public List<IncomeRankListBean> incomeRankList;

    public static class IncomeRankListBean  {
        public String isVeritified;
        public String roomState;
        public String descr;
        public String headImg;
        public int age;
        public String isAttention;
        public String userId;
        public String sex;
        public String roomId;
        public int costLevel;
        public String nickName;

        /**
         * Stays null unless the response nests member data here or code copies it in from
         * memberList.
         */
        public RespMember respMember;

    }
}
