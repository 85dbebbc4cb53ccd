package com.elnedex.yuebaobao.eventbus;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 选好的聊天记录（举报证据）
 */
public class EventSendSelectMessages {
    /**
     * Null until setItems is called; the list is stored, not copied.
     */
    private List<IMMessage> items;

    public List<IMMessage> getItems() {
        return items;
    }

    public void setItems(List<IMMessage> items) {
        this.items = items;
    }
}
