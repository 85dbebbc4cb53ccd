package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 摇骰子的结果
 */
public class RespShakerRoll {
    public String giftRandList;
    public String giftRandNum;
    public String microphone;
}
