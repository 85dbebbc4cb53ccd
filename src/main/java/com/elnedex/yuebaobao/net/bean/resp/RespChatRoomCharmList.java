/*
 * Paged charm list for one chat room: the room id, a total score as a long, scored users with
 * levels and their member and nobility objects, plus separate nobility and member lists.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespChatRoomCharmList {

    public int rows;
    public int rowStart;
    public String roomId;
    public long totalScore;
    public List<ScoreListBean> scoreList;
    public List<RespNobility> jueweiList;
    public List<RespMember> memberList;

    public static class ScoreListBean {
        public int score;
        public String userId;
        public String nickName;
        public String headImg;
        public String sex;
        public int age;
        public int cost_level;
        public int anchorLevel;
        public RespMember respMember;
        public RespNobility respNobility;
    }
}
