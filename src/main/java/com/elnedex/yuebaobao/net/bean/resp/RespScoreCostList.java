package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 积分消费记录（分页）
 */
public class RespScoreCostList {
    public int rowStart;
    public int rows;
    public List<ScoreCostListBean> scoreCostList;

    public static class ScoreCostListBean {
        public String costType;
        public String score;
        public String timestamp;
    }
}
