/*
 * Subscriber for the logout request sent by UnRegisterActivity. Success, API errors and network
 * errors all end without action, so follow-up work hangs on the request chain's doFinally.
 */
package com.elnedex.yuebaobao.ui.activity;

import com.elnedex.yuebaobao.net.bean.resp.RespLoginOut;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The logout result is ignored. */
public final class UnRegisterActivity$LogoutCallback extends ResultSubscriber<RespLoginOut> {
  UnRegisterActivity$LogoutCallback() {}

  @Override
  public void onSuccess(@NotNull RespLoginOut result) {
  }

  @Override
  public void onApiError(int code, @NotNull String message, @Nullable Object data) {
  }

  @Override
  public void onNetError(@NotNull String message) {
  }
}
