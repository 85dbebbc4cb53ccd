/*
 * Loads another user's P2P info for a room and sends an attention request for a user, reporting
 * both to the attached P2PInfoView. Both requests are tied to the view's lifecycle through
 * AutoDispose. attachView must run first, because view is used without null checks.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespP2PInfo;
import com.elnedex.yuebaobao.presenter.view.P2PInfoView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class UserInfoPresenter2 implements AttachablePresenter<P2PInfoView> {

    private P2PInfoView view;

    public void attachView(P2PInfoView view) {
        this.view = view;
    }

    /**
     * Success shows the data before hiding loading. API errors toast msg through showMessage, and
     * network errors toast the shared net_error text.
     */
    public void loadUserInfo(String userId, long roomId) {
        ApiRequests.getP2PInfo(userId, roomId).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespP2PInfo>() {
            @Override
            public void onSuccess(RespP2PInfo respP2PInfo) {
                view.showData(respP2PInfo);
                view.hideLoading();
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                view.hideLoading();
                ToastUtils.showMessage(msg);
            }

            @Override
            public void onNetError(String e) {
                view.hideLoading();
                ToastUtils.showResource(R.string.net_error);
            }
        });
    }

    /**
     * The response body is not read; on success the view is told to refreshInfo instead. Every
     * outcome hides loading.
     */
    public void toggleAttention(String userId) {
        ApiRequests.attentionUserDirect(userId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespAttention>() {

                    @Override
                    public void onSuccess(RespAttention o) {
                        view.hideLoading();
                        view.refreshInfo();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        view.hideLoading();
                        ToastUtils.showText(msg);
                    }

                    @Override
                    public void onNetError(String e) {
                        view.hideLoading();
                        ToastUtils.showResource(R.string.net_error);
                    }
                });
    }
}
