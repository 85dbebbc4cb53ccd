/*
 * Updates only the interest field of the user's profile and reports to a PlainDataView. The
 * request runs inside the view's loading state, and on success the sent value is echoed back.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;
import com.elnedex.yuebaobao.presenter.view.PlainDataView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * 更新 资料页面
 */
public class ProfileFieldPresenter implements AttachablePresenter<PlainDataView> {
    private PlainDataView view;

    public void attachView(PlainDataView view) {
        this.view = view;
    }

    public void updateInterest(final String interest) {
        view.showLoading();
        // interest is the eighth of twelve positional arguments, and all the others are null.
        // ApiRequests.updateProfile fixes which field each slot carries.
        ApiRequests.updateProfile(null, null, null, null, null, null, null, interest, null, null, null, null)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespUpdateProfile>() {
                    @Override
                    public void onSuccess(RespUpdateProfile result) {
                        view.hideLoading();
                        // The view gets the value it submitted, not data from the response.
                        view.showResult(interest);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        view.hideLoading();
                        ToastUtils.showMessage(errorMsg);
                    }

                    @Override
                    public void onNetError(String message) {
                        view.hideLoading();
                        ToastUtils.showMessage(R.string.net_error);
                    }
                });
    }
}
