/*
 * Login screen contract on top of ResultView<RespLogin>. The presenter drives a loading dialog and
 * the retry, no-network and coded-error states, and hands over the login response on success. The
 * view supplies its host activity and lifecycle, both non-null.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespLogin;

import org.jetbrains.annotations.NotNull;

public interface LoginView3 extends ResultView<RespLogin> {
    void showLoadingDialog();

    void hideLoadingDialog();

    void showRetry();

    void showNoNetwork();

    void showError(int code, @NotNull String message);

    void onLoginSuccess(@NotNull RespLogin data);

    @NotNull
    FragmentActivity getActivity();

    @NotNull
    Lifecycle getViewLifecycle();
}
