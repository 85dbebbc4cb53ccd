/*
 * Logs the user into the NetEase IM service with an account and token, and recovers from a failed
 * login by asking the app server for fresh credentials and trying once more. doImLogin and
 * requestImLoginInfo call each other through the SDK callbacks, and the static loginAllowed flag
 * limits how often they can do so. A successful login saves the credentials and reapplies the
 * notification settings.
 */
package com.elnedex.yuebaobao.im;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.user.cache.AccountStore;
import com.elnedex.yuebaobao.user.cache.ImCredentialStore;
import com.elnedex.yuebaobao.user.cache.NotificationConfigStore;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.net.bean.resp.RespImLoginError;

public class ImLoginManager {
    private final static String logTag = "e";
    /**
     * One-shot gate: once a token refresh is requested it stays false until a login succeeds or the
     * request fails, so a failed relogin cannot loop back into another server request.
     */
    private  static boolean loginAllowed = true;

    /**
     * 云信登录失败，向server获取新的imToken
     */
    private static void requestImLoginInfo(String from) {
        // Only the first caller gets past while the flag is true, so failures that arrive while a
        // request is pending are dropped.
        if (loginAllowed) {
            loginAllowed = false;
            ApiRequests.imLoginError(from)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(new ResultSubscriber<RespImLoginError>() {
                        @Override
                        public void onSuccess(RespImLoginError resp) {
                            // The flag stays false here and is reset only by a successful login,
                            // so if this retry also fails, its fetchImLoginInfo call does nothing.
                            doImLogin(resp.userId, resp.imPwd);
                        }

                        @Override
                        public void onApiError(int errorCode, String message, Object data) {
                            // Reopening the gate lets a later login failure ask the server again.
                            loginAllowed = true;
                        }

                        @Override
                        public void onNetError(String message) {
                            loginAllowed = true;
                        }
                    });
        }
    }

    static void fetchImLoginInfo(String from) {
        requestImLoginInfo(from);
    }

    public static void doImLogin(final String account, final String token) {
        StatusCode status = NIMClient.getStatus();
        // Skips a duplicate login only when the stored account matches and the SDK is already
        // logged in or logging in; a different account always goes on to log in.
        if (TextUtils.equals(AccountStore.getAccount(), account)
                && (status.getValue() == StatusCode.LOGINED.getValue() || status.getValue() == StatusCode.LOGINING.getValue())) {
            return;
        }

        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogHelper.logErrorWithTag(logTag, "doIMLogin loginRequest success ");
                        loginAllowed = true;
                        // Credentials are saved only after the SDK accepts them, so the stored
                        // pair is the last one that worked.
                        AccountStore.saveAccount(account);
                        ImCredentialStore.saveImAccount(account);
                        ImCredentialStore.saveImToken(token);
                        NIMClient.toggleNotification(NotificationConfigStore.isNotificationEnabled()); //每次登陆后按设置切换相关推送
                        // A first login with no saved status-bar settings falls back to the
                        // account defaults before they are applied.
                        if (NotificationConfigStore.getStatusBarConfig() == null) {
                            NotificationConfigStore.setStatusBarConfig(AccountStore.getDefaultStatusBarConfig());
                        }
                        NIMClient.updateStatusBarNotificationConfig(NotificationConfigStore.getStatusBarConfig()); //设置通知栏配置
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Both failure paths send control into the credential refresh, tagged with
                        // the cause.
                        fetchImLoginInfo("onException " + exception.getMessage());
                        LogHelper.logErrorWithTag(logTag,  "doIMLogin loginRequest onException");

                    }

                    @Override
                    public void onFailed(int code) {
                        fetchImLoginInfo("onFailed " + code);
                        LogHelper.logErrorWithTag(logTag, "doIMLogin loginRequest onFailed");

                    }
                });
    }
}
