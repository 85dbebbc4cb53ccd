/*
 * Pairs a task entry from the score-task response with an outer list position, both set by the
 * constructor.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.net.bean.resp.RespScoreTask;

/**
 * TODO:领取做任务的金币
 */

public class EventReceiveTaskGold {

    //外部自带的
    public int outPostion;

    //内部自带的
    public RespScoreTask.TaskListBean innerBean;

    /**
     * The arguments come entry first and position second, the reverse of the field order.
     */
    public EventReceiveTaskGold(RespScoreTask.TaskListBean taskListBean, int position) {
        outPostion = position;
        innerBean = taskListBean;
    }

}
