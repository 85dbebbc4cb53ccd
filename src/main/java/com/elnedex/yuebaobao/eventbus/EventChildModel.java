/*
 * Event payload holding one private closeOthersPage flag. The constructor sets it, and it is read
 * and changed only through the getter and setter.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 关闭其他所有界面
 */
public final class EventChildModel {

    private boolean closeOthersPage;

    public EventChildModel(boolean isCloseOthersPage) {
        this.closeOthersPage = isCloseOthersPage;
    }

    public final boolean getCloseOthersPage() {
        return closeOthersPage;
    }

    public final void setCloseOthersPage(boolean closeOthersPage) {
        this.closeOthersPage = closeOthersPage;
    }
}
