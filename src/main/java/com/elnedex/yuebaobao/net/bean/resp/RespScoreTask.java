package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.MulitTypeBean;

import java.io.Serializable;
import java.util.List;

/**
 * 签到与积分任务页数据
 */
public class RespScoreTask {
    public List<SignInRewardListBean> signInRewardList;
    public List<RespHomeTabV2.BannerBean> bannerList;
    public List<TaskListBean> taskList;
    /**
     * 按展示顺序整理后的分段数据，本地填充
     */
    public transient List<MulitTypeBean> parseData;

    public static class SignInRewardListBean implements Serializable {
        public String expireTime;
        public String image;
        public String name;
        public String price;
        public String propImage;
        public String propNum;
        public String signInDays;
    }

    public static class TaskListBean implements Serializable {
        public int finishSize;
        public String icon;
        public String id;
        public String linkContent;
        public String linkType;
        public String name;
        public String rewardDesc;
        public String status;
        public String taskDesc;
        public int taskSize;
    }
}
