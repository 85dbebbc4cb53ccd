/*
 * Sends a batch of profile fields in one request and reports to a ProfileUpdateView. The loading
 * state stays up from the call until a callback ends it.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;
import com.elnedex.yuebaobao.presenter.view.ProfileUpdateView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

public class ProfileUpdatePresenter implements AttachablePresenter<ProfileUpdateView> {
    private ProfileUpdateView view;

    public void attachView(ProfileUpdateView view) {
        this.view = view;
    }

    /**
     * fields is passed as is to ApiRequests.updateProfile(String[]), which decides what each entry
     * means. The same array comes back to the view, together with the server's result, on success.
     */
    public void updateProfile(final String[] fields) {
        view.showLoading();
        ApiRequests.updateProfile(fields)

                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespUpdateProfile>() {
                    @Override
                    public void onSuccess(RespUpdateProfile result) {
                        view.showProfileUpdate(fields, result);
                        // Loading is hidden only after the view has handled the update. On errors,
                        // the toast comes before loading is hidden.
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showMessage(errorMsg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String message) {
                        ToastUtils.showMessage(R.string.net_error);
                        view.hideLoading();
                    }
                });
    }
}
