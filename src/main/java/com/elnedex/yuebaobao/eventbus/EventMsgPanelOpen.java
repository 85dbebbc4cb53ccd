package com.elnedex.yuebaobao.eventbus;

/**
 * 功能：打开聊天TAB-聊天、谁看过我、排麦的弹出框
 */

public class EventMsgPanelOpen {
    /**
     * Defaults to "0", so a panel opened without setting it counts as not coming from the wheel.
     */
    public String isRandom="0";  //判断是否是转盘进去的，用于第一次充值翻倍特权 1：表示是从礼物面板的抽奖去的   0:从不是礼物面板的抽奖的去的

    public String giftId;  //聊天上墙进来的礼物id

    /**
     * Empty by default, not null, so string checks on it are safe without a null test.
     */
    public String randomId = "";  // 转盘id 1、100999      2、100995  普通转盘    3、100994 大转盘传递转盘id

    //聊天界面：0，看过我 1，排麦 2,转盘 3,礼物面板
    public int openType;

    public String propName;
}
