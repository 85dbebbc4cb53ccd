package com.elnedex.yuebaobao.eventbus;

/**
 * 分享结果：status 成功/取消/失败，type 与 responseType 为分享来源与回执类型
 */
public class EventWBShare {
    /**
     * All three codes stay 0 when left unset.
     */
    public int status;
    public int type;
    public int responseType;
}
