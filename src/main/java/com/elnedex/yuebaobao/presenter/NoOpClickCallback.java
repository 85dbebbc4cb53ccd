/*
 * Shared do-nothing click callback for SDK calls that require one; PhoneBindLoginPresenter passes
 * it with the auth page's title bar.
 */
package com.elnedex.yuebaobao.presenter;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import org.jetbrains.annotations.Nullable;

final class NoOpClickCallback implements JVerifyUIClickCallback {
    public static final NoOpClickCallback INSTANCE;

    @Override
    final public void onClicked(@Nullable Context context, @Nullable View view) {
    }

    static {
        NoOpClickCallback instance = new NoOpClickCallback();
        INSTANCE = instance;
    }
}
