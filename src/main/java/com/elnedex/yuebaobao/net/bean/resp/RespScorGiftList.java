package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 积分礼物记录（分页）
 */
public class RespScorGiftList {
    public int rowStart;
    public int rows;
    public List<ScoreGiftListBean> scoreGiftList;

    public static class ScoreGiftListBean {
        public String image;
        public String isSend;
        public String name;
        public String nickName;
        public String score;
        public String timestamp;
        public String toUserId;
        public String type;
    }
}
