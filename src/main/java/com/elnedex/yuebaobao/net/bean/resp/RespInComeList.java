/*
 * Paged income list. Members and nobility data arrive in separate top-level lists, beside the
 * income rows.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespInComeList {

    public int rowStart;
    public int rows;
    public List<RespMember> memberList;
    public List<IncomeListBean> incomeList;
    public List<RespNobility> jueweiList;

    public static class IncomeListBean {
        public int anchorLevel;
        public String userId;
        public String headImg;
        public int age;
        public String nickName;
        public String sex;
        /**
         * A float here, while the matching field in RespIncomeDiamondList is an int.
         */
        public float totalIncome;
        public int costLevel;
        public int blackState;
        /**
         * Per-row slots for member and nobility data. They stay null unless the response nests
         * them here or code copies them in from the top-level lists.
         */
        public RespMember respMember;
        public RespNobility respNobility;
    }
}
