/*
 * Updates single profile fields, either profession or dating purpose, through the twelve-argument
 * ApiRequests.updateProfile and reports to a SimpleDataView. Each method fills one slot, leaves
 * the rest null, and on success passes the submitted value to showResult; failures only toast. No
 * loading state is shown, and attachView must come first.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;
import com.elnedex.yuebaobao.presenter.view.SimpleDataView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * 更新 资料页面
 */
public class ProfileFieldUpdatePresenter implements AttachablePresenter<SimpleDataView> {
    private SimpleDataView view;

    public void attachView(SimpleDataView view) {
        this.view = view;
    }

    public void updateProfession(final String profession) {
        // profession is the seventh argument, the slot just before the one ProfileFieldPresenter
        // uses for interest.
        ApiRequests.updateProfile(null, null, null, null, null, null, profession, null, null, null, null, null)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespUpdateProfile>() {
                    @Override
                    public void onSuccess(RespUpdateProfile result) {
                        view.showResult(profession);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        // Errors only toast. The view is not told, so it keeps whatever it showed
                        // before.
                        ToastUtils.showMessage(errorMsg);
                    }

                    @Override
                    public void onNetError(String message) {
                        ToastUtils.showMessage(R.string.net_error);
                    }
                });
    }

    public void updateDatingPurpose(final String datingPurpose) {
        // datingPurpose is the twelfth and last argument; every other slot is null.
        ApiRequests.updateProfile(null, null, null, null, null, null, null, null, null, null, null, datingPurpose)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespUpdateProfile>() {
                    @Override
                    public void onSuccess(RespUpdateProfile result) {
                        // As in updateProfession, the view is handed the submitted string, not
                        // anything read from result.
                        view.showResult(datingPurpose);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showMessage(errorMsg);
                    }

                    @Override
                    public void onNetError(String message) {
                        ToastUtils.showMessage(R.string.net_error);
                    }
                });
    }
}
