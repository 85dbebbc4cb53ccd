package com.elnedex.yuebaobao.eventbus;

/**
 * 用户相册已更新
 */
public class EventUserPhotoUpdate {
}
