package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 积分收入记录（分页）
 */
public class RespScoreIncomeList {
    public long gold;
    public int rowStart;
    public List<ScoreIncomeListBean> scoreIncomeList;

    public static class ScoreIncomeListBean {
        public String incomeType;
        public String score;
        public String timestamp;
        public boolean isReadMore;
    }
}
