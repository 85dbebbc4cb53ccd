/*
 * Paged guard ranking response: a row count and row start, the caller's own guard record, the
 * ranked guard entries, and separate nobility and member lists beside entries that also hold their
 * own RespNobility and RespMember.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespGuardRankList {


    public int rows;
    public int rowStart;
    public MyGuard myGuard;
    public List<GuardListBean> guardList;
    public List<RespNobility> jueweiList;
    public List<RespMember> memberList;
    public static class MyGuard {
        public int guardId;
        public String dueTime;
        /**
         * The rank position is a String here, although rows and rowStart are ints.
         */
        public String rowNo;
    }

    public static class GuardListBean {
        public String userId;
        public String nickName;
        public String headImg;
        public int age;
        public String sex;
        public int blackState;
        public int guardId;
        public int costLevel;
        public int anchorLevel;
        public RespNobility respNobility;
        public RespMember respMember;
    }

}
