package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Charm exchange: the user's charm, the gold it can be exchanged for, and total charm; the sample
 * gives 63349 charm for 63 gold.
 */
public class RespCharmExchange {

    /**
     * charm : 63349
     * gold : 63
     * totalCharm : 89573
     */

    //用户总魅力值
    public int charm;
    //可兑换金币
    public int gold;
    //通告总魅力值
    public int totalCharm;
}
