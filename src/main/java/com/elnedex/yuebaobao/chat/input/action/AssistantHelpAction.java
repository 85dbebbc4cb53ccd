/*
 * Adds an input-panel entry that requests assistant help from the server for one of two fixed user
 * ids. API and network failures are shown as toasts.
 */
package com.elnedex.yuebaobao.chat.input.action;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespAssistantHelp;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

public class AssistantHelpAction extends InputAction {

    String account = "";

    public AssistantHelpAction(String account) {
        super(R.drawable.message_plus_help_chat_selector, R.string.input_panel_help_chat);
        this.account = account;
    }

    @Override
    public void performAction() {
        // Only an account exactly equal to the literal "12345678" maps to userId "2"; every other
        // account, including the field's initial value, maps to "1".
        String userId = TextUtils.equals("12345678", account) ? "2" : "1";
        ApiRequests.getAssistantHelp(userId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespAssistantHelp>() {
                    @Override
                    public void onApiError(int status, String message, Object obj) {
                        // API errors show the server's own message, while network failures show a
                        // fixed string resource instead.
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onNetError(String message) {
                        ToastUtils.showToastRes(R.string.net_error);
                    }

                    @Override
                    public void onSuccess(RespAssistantHelp data) {

                    }
                });
    }
}
