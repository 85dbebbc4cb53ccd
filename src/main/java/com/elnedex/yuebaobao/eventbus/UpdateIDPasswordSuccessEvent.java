package com.elnedex.yuebaobao.eventbus;

/**
 * ID 密码修改成功
 */
public class UpdateIDPasswordSuccessEvent {
    public String id;

    /**
     * Only the id is carried; the constructor stores it as given.
     */
    public UpdateIDPasswordSuccessEvent(String id) {
        this.id = id;
    }
}
