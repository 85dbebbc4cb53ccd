package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Counts granted when a task reward is received.
 */
public class RespReceiveTask {

    /**
     * status : 1
     * propSize : 1
     * scoreSize : 2
     * activitySize : 3
     */

    public int status;
    public int propSize;/**道具 */
    public int scoreSize;/**经验 */
    public int activitySize;
}
