package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 赠送背包礼物的结果
 */
public class RespSendBackpackGift {
    public int diamond;
    public int money;
    public int propNum;
    public int userGetMoney;
}
