package com.elnedex.yuebaobao.model;

/**
 * A time of 0 means the guide text is shown.
 */
public class GoldDrawGuide {
    public String currentDay; //第几天
    public int time; //剩余时间(秒) time=0.展示引导文案
}
