/*
 * Chest-opening task response: a status code, task text, server time and a list of rewards, each
 * with a name and an image.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespBackpackTaskInfo {

    //1：开启完成6次任务；2：开启完成9次任务；3：未完成（未开启或者开启未满6 / 9次任务），但按钮依然显示「今日开启宝箱」
    public String status;
    public String taskInfo;
    public long adminServerNowTime;

    public List<RewardListBean> rewardList;

    public static class RewardListBean {
        public String name;
        public String image;
    }
}
