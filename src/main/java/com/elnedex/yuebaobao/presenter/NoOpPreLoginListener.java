/*
 * Shared listener that discards the pre-login result; refreshView in PhoneBindLoginPresenter
 * passes it.
 */
package com.elnedex.yuebaobao.presenter;

import cn.jiguang.verifysdk.api.PreLoginListener;

final class NoOpPreLoginListener implements PreLoginListener {
    public static final NoOpPreLoginListener INSTANCE;

    @Override
    final public void onResult(int code, String message) {
    }

    static {
        NoOpPreLoginListener instance = new NoOpPreLoginListener();
        INSTANCE = instance;
    }
}
