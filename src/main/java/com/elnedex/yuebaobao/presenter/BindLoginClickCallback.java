/*
 * Click handler for a custom view on the one-key auth page; each click opens the phone-binding
 * screen, passing the stored extraVisible flag.
 */
package com.elnedex.yuebaobao.presenter;

import android.content.Context;
import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import org.jetbrains.annotations.Nullable;

final class BindLoginClickCallback implements JVerifyUIClickCallback {
    final boolean extraVisible;

    @Override
    final public void onClicked(@Nullable Context context, @Nullable View view) {
        // Ignores both arguments, which may be null, and starts from the application context.
        ActivityNavigator.openLoginBindPhone(AppBase.appContext, this.extraVisible, true, "", "");
    }

    BindLoginClickCallback(boolean extraVisible) {
        this.extraVisible = extraVisible;
    }
}
