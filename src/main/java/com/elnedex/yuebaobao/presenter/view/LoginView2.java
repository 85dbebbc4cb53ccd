/*
 * Loadable login view that exposes its lifecycle, context and fragment activity, shows login
 * success, login errors and the page config, and controls a progress indicator.
 */
package com.elnedex.yuebaobao.presenter.view;

import android.content.Context;

import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespLoginPageConfig;

public interface LoginView2 extends LoadableView {
    androidx.lifecycle.Lifecycle getLifecycleProvider();

    Context getViewContext();

    androidx.fragment.app.FragmentActivity getFragmentActivity();

    /**
     * Receives the login response together with the account, password, ids and boolean flags that
     * belong to that login.
     */
    void showLoginSuccess(RespLogin resp, String account, String password, String strOpenId, String strUnionId, boolean thirdLogin, boolean needShowGuide, boolean b, boolean needShowGuideImage);

    void showLoginError(int code, String msg, String token);

    void showPageConfig(RespLoginPageConfig config);


    void dismissProgress();

    void showProgress();

    void onLoginFinished();
}
