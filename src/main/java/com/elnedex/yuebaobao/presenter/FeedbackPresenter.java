/*
 * Sends a feedback text and phone number through ApiRequests.feedback and hands the response to
 * the AuthBaseView's showData, while server and network errors become toasts.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespFeedBack;
import com.elnedex.yuebaobao.presenter.view.AuthBaseView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class FeedbackPresenter implements AttachablePresenter<AuthBaseView> {
    private AuthBaseView view;

    public void setView(AuthBaseView view) {
        this.view = view;
    }

    public void submitFeedback(String suggestion, String phone) {
        // There is no AutoDispose scope here, so the subscription is not tied to any lifecycle,
        // and onSuccess uses whatever view was last set.
        ApiRequests.feedback(suggestion, phone).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespFeedBack>() {
            @Override
            public void onSuccess(RespFeedBack response) {
                FeedbackPresenter.this.view.showData(response);
            }

            @Override
            public void onApiError(int resultCode, String message, Object data) {
                ToastUtils.showError(message);
            }

            @Override
            public void onNetError(String message) {
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }
}
