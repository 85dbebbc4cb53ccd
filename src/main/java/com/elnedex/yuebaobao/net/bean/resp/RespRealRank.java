/*
 * Holds ranking data: a URL, the ranked entries, a member list and a separate top-three list that
 * reuses the same RankListBean type.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespRealRank {
    public String realRankUrl;
    public List<RankListBean> rankList;
    public List<RespMember> memberList;
    public List<RankListBean> topThreeList;

    public static class RankListBean {

        public String roomId;
        public int age;
        public String userId;
        public String headImg;
        public String sex;
        public int costLevel;
        public String roomStatus;
        public String roomName;
        public String isService;
        public int onlineNumber; // 在线人数
        public String roomState; //0：非直播间  1：语音直播间 2 ： 视频直播间
        public String isAttention;
        /** 总评分 */
        public int totalScore;
        /**
         * Each entry can carry its own RespMember alongside the flat profile fields above.
         */
        public RespMember respMember;
    }
}
