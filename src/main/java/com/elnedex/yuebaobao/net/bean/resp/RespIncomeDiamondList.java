/*
 * Paged diamond income ranking. Rows, members and nobility entries come in separate lists.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespIncomeDiamondList {

    public int rowStart;
    public int rows;
    /**
     * isVip : 1
     * vipEndTime : 0
     * vipImage : null
     */

    public List<RespMember> memberList;

    public List<IncomeListBean> incomeList;

    //爵位信息
    public List<RespNobility> jueweiList;

    public static class IncomeListBean  {
        public int anchorLevel;
        public String userId;
        public String headImg;
        public int age;
        public String nickName;
        public String sex;
        /**
         * An int here, while the same-named field in RespInComeList is a float.
         */
        public int totalIncome;
        public int costLevel;
        public int blackState;
        /**
         * Stays null unless the response nests member data here or code copies it in from
         * memberList.
         */
        public RespMember respMember;
        public RespNobility respNobility;
    }
}
