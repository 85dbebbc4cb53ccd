package com.elnedex.yuebaobao.eventbus;

/**
 * Carries no data; the notes below list when it is posted.
 */
public class EventGiftInnerViewPagerChanged {
    //提示刷新红点
    //下载后 已使用 过期后  切换改变时候
}
