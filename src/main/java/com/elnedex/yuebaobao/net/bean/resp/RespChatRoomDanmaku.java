/*
 * Danmaku purchase result with the balance, the bought count, the recharge needed and a price
 * string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespChatRoomDanmaku {

    public int money; //当前钻石余额
    public int propNum; //购买数量
    public int recharge; //需充值多少钻石
    public String propPrice;
}
