/*
 * Holds reward counts from opening a task box, plus the server's current time as a long.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespReceiveTaskBox {

    /**
     * adminServerNowTime : 123456798
     * propSize : 1
     * diamond : 55
     * scoreSize : 22
     */

    public long adminServerNowTime;
    public int propSize;
    public int diamond;
    public int scoreSize;
}
