/*
 * Returns only the server's current time, kept as a long.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespReceiveHeart {

    /**
     * adminServerNowTime : 154864361
     */

    public long adminServerNowTime;
}
