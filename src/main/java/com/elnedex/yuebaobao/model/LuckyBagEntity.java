package com.elnedex.yuebaobao.model;

import java.io.Serializable;

/**
 * Serializable so a red packet can be passed between screens; type 1 counts down first, type 2 is
 * grabbed at once.
 */
public class LuckyBagEntity implements Serializable {

    //1开始倒计时下红包  2直接抢红包
    public int type;
    //红包标识
    public String id;
    //红包发送主播头像
    public String headImg;
    //红包图片
    public String giftImg;
    //红包发送主播昵称
    public String nickName;
    //倒计时时间
    public long startTime;
    //红包价格
    public int price = 0;
    //<等待状态
    public boolean isWaiting = false;
    //权重
    public long time;
    //红包价格
    public String giftPrice;

}
