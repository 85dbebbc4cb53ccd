/*
 * Event payload with a gift type name, a page index and a chosen position. Both int fields default
 * to 0.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * 更新送礼界面按钮状态
 */

public class EventChatMsgGiftState {

    public String giftTypeName;

    /**
     * 当前ViewPage 当前显示的界面
     */
    public int pageIndex;

    /**
     * 当前所选礼物的位置
     */
    public int choosePosition;
}
