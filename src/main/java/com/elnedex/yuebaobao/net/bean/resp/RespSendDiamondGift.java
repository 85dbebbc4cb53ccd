package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 赠送钻石礼物的结果
 */
public class RespSendDiamondGift {
    public int diamond;
    public int money;
    public int userGetMoney;
    public int remainScore;
}
