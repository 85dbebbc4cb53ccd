/*
 * Task screen response: task boxes, the task list, lottery fields, and daily and weekly task
 * counts, with no behavior of its own.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.ChatRoomTaskEntity;

import java.util.List;

public class RespTask {


    public List<TaskBoxListEntity> taskBoxList;
    /**
     * 任务列表
     */
    public List<ChatRoomTaskEntity> taskList;
    /**
     * 抽奖链接
     */
    public String lotteryUrl;
    /**
     * 是否能抽奖 1 是
     */
    public String isLottery;
    /**
     * 是否有未处理的消息 1 有  0 没有
     */
    public String hasPrize;
    public long adminServerNowTime;


    /**
     * 今天所有的任务数
     */
    public int todayAllActivitySize;

    /**
     * 今天完成的任务数
     */
    public int todayActivitySize;

    /**
     * 本周所有的任务数
     */
    public int thisWeekAllActivitySize;
    /**
     * 本周完成的任务数
     */
    public int thisWeekActivitySize;


    /**
     * status and activitySize are ints, while the outer isLottery and hasPrize are Strings.
     */
    public static class  TaskBoxListEntity{
        public String type;
        public String image;
        public String rewardDesc;
        public int status;
        public int activitySize;
        public String id;
    }

}
