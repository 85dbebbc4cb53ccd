package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * Charm income and cost history.
 */
public class RespCharmGetList {

    /**
     * Defaults to 20 when the response omits rows.
     */
    public int rows = 20;
    //收入魅力列表
    public List<CharmListItemBean> incomeCharmList;
    //用户魅力个数
    public int charm;
    //支出魅力列表
    public List<CharmListItemBean> charmCostList;
    //总魅力数
    public int totalCharm;


    /**
     * One charm record. insdt is a creation time held as a long.
     */
    public static class CharmListItemBean {

        //魅力
        public int charm;
        //创建时间
        public long insdt;
        //得分
        public int score;
        //19:聊天花费; 1:打赏; 11:红包提现; 15:评价; 17:看直播;
        public String type;
    }
}
