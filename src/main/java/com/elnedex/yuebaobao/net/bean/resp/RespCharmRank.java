/*
 * Paged charm ranking: a row count and start, the ranked users, and separate nobility and member
 * lists. Each ranked user also carries its own member and nobility objects.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespCharmRank {

    public int rows;
    public int rowStart;
    public List<MyCharmRankListBean> myCharmRankList;

    public List<RespNobility> jueweiList;

    public List<RespMember> memberList;

    public static class MyCharmRankListBean {
        //用户id
        public String userId;
        //用户昵称
        public String nickName;
        //头像
        public String headImg;
        //性别
        public String sex;
        //消费等级
        public int costLevel;
        //魅力值
        public String totalScore;
        /**
         * A primitive int, so a missing age reads as 0.
         */
        public int age;
        //主播等级
        public int anchorLevel;
        //黑名单状态
        public int blackState;

        public RespMember respMember;

        public RespNobility respNobility;
    }
}
