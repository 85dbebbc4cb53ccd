/*
 * Room display settings: danmu and lucky-rain switches stored as strings and an int gift
 * threshold.
 */
package com.elnedex.yuebaobao.model;

public class RoomConfig {
    public String showDanmu;
    public int showGiftThreshold;
    public String showLuckyRain;
}
