/*
 * Starts a profile update from a local image path in one subscription. flatMap passes the upload's
 * HD image URL into ApiRequests.updateProfile. If that URL is empty, the chain short-circuits to a
 * locally built RespUpdateProfile with stateResult false. The subscriber sends the view null for
 * any false stateResult and the response itself otherwise. An error from either network call ends
 * the chain in the toast-only error callbacks, and no loading indicator is shown.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.UploadImageResponse;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;
import com.elnedex.yuebaobao.presenter.view.UpdateProfileView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * 先上传图片文件，再用返回的图片地址更新资料，两个操作链式调用
 */

public class AvatarUploadPresenter implements Presenter<UpdateProfileView> {
    /**
     * Must be set through setView before uploadAvatar, which reads its lifecycle provider while
     * building the chain.
     */
    private UpdateProfileView view;

    public void setView(UpdateProfileView view) {
        this.view = view;
    }

    public void uploadAvatar(String filePath) {
        FileUploader.uploadImage(filePath)
                .flatMap(new Function<UploadImageResponse, ObservableSource<RespUpdateProfile>>() {
                    @Override
                    public ObservableSource<RespUpdateProfile> apply(UploadImageResponse response) throws Exception {
                        // TextUtils.isEmpty is true for null as well as a zero-length string, so
                        // either case skips the updateProfile request entirely.
                        if (TextUtils.isEmpty(response.getImgHD())) {
                            RespUpdateProfile model = new RespUpdateProfile();
                            model.stateResult = false;
                            return Observable.just(model);
                        } else {
                            // updateProfile takes a 12-slot array. Only slot 0 holds the uploaded
                            // URL and the other slots stay null.
                            String[] avatar = new String[12];
                            avatar[0] = response.getImgHD();
                            return ApiRequests.updateProfile(avatar);
                        }
                    }
                })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespUpdateProfile>() {
            @Override
            public void onSuccess(RespUpdateProfile respUpdateProfile) {
                // A skipped update and a server reply with stateResult false both reach the view
                // as showData(null).
                if (!respUpdateProfile.stateResult) {
                    view.showData(null);
                } else {
                    view.showData(respUpdateProfile);
                }
            }

            // Error paths only toast; the view gets no showData call.
            @Override
            public void onApiError(int status, String msg, Object o) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }
}
