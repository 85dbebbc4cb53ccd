/*
 * Holds the CP rank list: rankNum and rankChange at the top level, and myCp with one pair. Each
 * entry holds one pair with both users' ids, images, names and service flags, an int money value
 * and its own rankChange.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespCpRankList {

    public int rankNum;
    public int rankChange;
    public MyCpBean myCp;
    public List<CpRankListBean> cpRankList;

    public static class MyCpBean {
        public String fromUserId;
        public String toUserId;
        public String fromHeadImg;
        public String fromNickName;
        public String toHeadImg;
        public String toNickName;
    }

    public static class CpRankListBean {

        public String fromUserId;
        public String toUserId;
        public int rankChange;
        public String fromHeadImg;
        public String fromNickName;
        public String fromIsService;
        public String toHeadImg;
        public String toNickName;
        public String toIsService;
        public int money;

    }
}
