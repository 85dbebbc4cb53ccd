/*
 * Reward result: a return code, a task id and two integer scores.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespTaskReward {
    public String ret;
    public String taskId;


    public int taskScore;
    public int score;
}
