package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 送花（玫瑰）的结果
 */
public class RespSendFlower {
    public String dynamicId;
    public String commentId;
    public String flowerNum;
    public String costScore;
    public int score;
    public int remainScore;
}
