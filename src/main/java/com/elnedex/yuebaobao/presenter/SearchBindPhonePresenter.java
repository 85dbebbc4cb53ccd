/*
 * Looks up a phone number and shows the result on the attached view, which must be attached before
 * searchPhone is called. The view is cleared first, and success, API error and network error all
 * end by hiding the loading state. Errors show a toast: the server message for API errors, or a
 * fixed network-error string.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespSearchBindPhone;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.presenter.view.LoadableView;
import com.elnedex.yuebaobao.presenter.view.SearchBindPhoneView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class SearchBindPhonePresenter implements AttachablePresenter<SearchBindPhoneView> {
    /**
     * Held as a LoadableView, so only showEmpty, showData and hideLoading are used here.
     */
    private LoadableView view;

    public void attachView(SearchBindPhoneView view) {
        this.view = view;
    }

    public void searchPhone(final String phoneNumber) {
        view.showEmpty();
        UserApi.searchBindPhone(phoneNumber).compose(RxSchedulers.<RespSearchBindPhone>applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespSearchBindPhone>() {
            @Override
            public void onSuccess(RespSearchBindPhone resp) {
                // The searched number is written into the response id before the view receives it.
                resp.id = phoneNumber;
                view.showData(resp);
                view.hideLoading();
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                ToastUtils.showText(msg);
                view.hideLoading();
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showTextRes(R.string.net_error);
                view.hideLoading();
            }
        });
    }
}
