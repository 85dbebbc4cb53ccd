/*
 * Timing configuration for one-to-one voice chat: start, end and default times, a progress total
 * and the server time.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * <p>描述：一对一/语音聊天</p>
 */

public class RespBattleConfig {

    /**
     * startTime : 5
     * endTime : 10
     * adminServerNowTime : 1498726971199
     * defaultTime : 10
     * allProgress : 1000
     */

    public int startTime;
    public int endTime;
    public long adminServerNowTime;
    public int defaultTime;
    public int allProgress;
}
