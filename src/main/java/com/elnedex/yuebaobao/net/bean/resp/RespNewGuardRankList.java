/*
 * Holds one page of a ranking list: ranked entries, side lists of member and nobility records, the
 * caller's own entry, and the paging counters rows and rowStart. It has only public fields and no
 * logic.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 崇拜列表
 */

public class RespNewGuardRankList {

    public List<GuardListBean> rankList;
    public List<RespMember> memberList;
    public List<RespNobility> jueweiList;
    /**
     * The caller's own entry. rowNo and dueTime are strings, not numbers or timestamps, so they
     * must be converted before numeric or date use.
     */
    public MyGuard myRank;
    public int rows;
    public int rowStart;
    public static class MyGuard{
        public String rowNo;
        public String dueTime;
        public int type;
        public int id;
    }
    public static class GuardListBean{
        public String userId;
        public String nickName;
        public String headImg;
        public String sex;
        public int age;
        public int costLevel;
        public int anchorLevel;
        public int type;
        public int id;
        public int blackState;
        public RespMember respMember;
        public RespNobility respNobility;
    }

}
