package com.elnedex.yuebaobao.eventbus;

/**
 * TODO:关注tab推荐列表显示
 */

public class EventHeartRecommendShow {
}
