package com.elnedex.yuebaobao.eventbus;

/**
 * 弹出推荐弹窗
 */
public class EventShowRecommendPop {
}
