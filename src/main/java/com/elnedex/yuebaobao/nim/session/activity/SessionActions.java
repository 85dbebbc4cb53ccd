/*
 * Placeholder methods: calling either one immediately throws a NullPointerException.
 */
package com.elnedex.yuebaobao.nim.session.activity;

/**
 * 方法体为空实现，调用时直接抛出异常
 */
public class SessionActions {

    public boolean canPerform() {
        throw null;
    }

    public void performAction() {
        throw null;
    }
}
