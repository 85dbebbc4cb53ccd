package com.elnedex.yuebaobao.model;

/**
 * @Description: 降雨活动第一次结束
 */
public class EventRainFirstFinish {
}
