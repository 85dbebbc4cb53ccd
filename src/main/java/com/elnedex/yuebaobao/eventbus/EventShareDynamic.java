package com.elnedex.yuebaobao.eventbus;

/**
 * 分享刚发布的动态，type 为分享渠道
 */
public class EventShareDynamic {
    /**
     * There is no constructor: all four fields start null.
     */
    public String type;
    public String dynamicId;
    public String mDynamicText;
    public String image;
}
