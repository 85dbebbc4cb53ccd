package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:推荐页面返回
 */

public class EventRecommendBack {
}
