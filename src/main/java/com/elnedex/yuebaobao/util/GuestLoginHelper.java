/*
 * Handles the help entry. Depending on the stored default tab, it opens either a help web page or
 * an in-app helper chat. Before opening the chat it registers a guest account if no user token is
 * stored. Registration runs on the IO scheduler with results delivered on the main thread. On
 * success it stores the guest id and starts the IM login before opening the chat.
 */
package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.im.ImLoginManager;
import com.elnedex.yuebaobao.user.cache.AccountStore;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespGuestReg;

public class GuestLoginHelper {

    public static void openCustomerService(Context context) {
        String defaultTab = AppSettings.getDefaultTab();
        // Only the exact string "1" leads to the chat; null or any other value opens the help URL.
        if ("1".equals(defaultTab)) {
            loginAsGuest(context);
        } else {
            ActivityNavigator.openHtmlWebViewNoFullscreen(context, AgreementUrls.getHelpUrl(), "");
        }
    }

    private static void loginAsGuest(Context context) {
        String userToken = AccountStore.getToken();
        // A null or empty token triggers guest registration, while an existing token goes straight
        // to the chat.
        if (TextUtils.isEmpty(userToken)) {
            UserApi.guestRegister(AppSettings.getChannel())
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(new ResultSubscriber<RespGuestReg>() {
                        @Override
                        public void onSuccess(RespGuestReg respGuestReg) {
                            // Save guest credentials
                            saveGuestInfo(respGuestReg);
                            // Navigate to helper chat
                            ActivityNavigator.setPendingFrom(true, -1);
                            // Opens the same fixed chat id and title as the branch that already
                            // has a token.
                            ActivityNavigator.openHelperChat(context, "33333333", "小助手", "");
                        }

                        @Override
                        public void onApiError(int code, String msg, Object errData) {
                            // An API error shows the server's message and opens nothing.
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onNetError(String msg) {
                            ToastUtils.showRes(R.string.net_error);
                        }
                    });
        } else {
            ActivityNavigator.setPendingFrom(true, -1);
            ActivityNavigator.openHelperChat(context, "33333333", "小助手", "");
        }
    }

    private static void saveGuestInfo(RespGuestReg respGuestReg) {
        DeviceIdProvider.saveGuestId(respGuestReg.guestId);
        ImLoginManager.doImLogin(respGuestReg.guestId, respGuestReg.imPwd);
    }
}
