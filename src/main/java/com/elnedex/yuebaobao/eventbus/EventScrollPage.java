package com.elnedex.yuebaobao.eventbus;

/**
 * 切换到指定名称（或房间类型、子标签）的聊天室分类页
 */
public class EventScrollPage {
    public String titleName;
    public String roomType;
    public int mSubTab;

    /**
     * Only titleName is set here; roomType stays null and mSubTab 0.
     */
    public EventScrollPage(String titleName) {
        this.titleName = titleName;
    }
}
