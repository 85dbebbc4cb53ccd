package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 赠送积分礼物的结果
 */
public class RespSendScoreGift_V2 {
    public int diamond;
    public String money;
    public int remainScore;
}
