/*
 * Fetches the PK configuration and submits a PK request between two users in a room, passing the
 * results to the injected view. Both calls store their subscriber under a fixed tag, so the base
 * class disposes it on ON_DESTROY, and both hide the loading indicator on every outcome.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespPKConfig;
import com.elnedex.yuebaobao.presenter.view.PkConfigView;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

import javax.inject.Inject;

/**
 * 聊天室PK
 */

public class PresenterChatRoomPK extends BaseLifecyclePresenter<PkConfigView> {
    @Inject
    public PresenterChatRoomPK(PkConfigView view) {
        attachView(view);
    }

    public void loadPkConfig() {
        view.showLoading();
        ResultSubscriber<RespPKConfig> disposableObserver = new ResultSubscriber<RespPKConfig>() {
            @Override
            public void onSuccess(RespPKConfig data) {
                view.showPkConfig(data);
                view.hideLoading();
            }

            @Override
            public void onApiError(int code, String tip, Object data) {
                ToastUtils.showToast(tip);
                view.hideLoading();
            }

            @Override
            public void onNetError(String errMsg) {
                ToastUtils.showToast(R.string.net_error);
                view.hideLoading();
            }
        };
        // Registered before subscribing, so destruction during the request cancels it; a second
        // call overwrites the "config" entry.
        addDisposable("config", disposableObserver);
        ChatRoomApi.getPkConfig()
                .subscribe(disposableObserver);
    }

    /**
     * The ids and price are passed through unchecked; the server's reply alone decides between
     * success and an API error.
     */
    public void applyPk(String uid, String targetUid, String roomId, long price) {
        view.showLoading();
        ResultSubscriber<Object> disposableObserver = new ResultSubscriber<Object>() {
            @Override
            public void onApiError(int code, String tip, Object data) {
                ToastUtils.showToast(tip);
                view.hideLoading();
            }

            @Override
            public void onNetError(String errMsg) {
                ToastUtils.showToast(R.string.net_error);
                view.hideLoading();
            }

            @Override
            public void onSuccess(Object data) {
                view.hideLoading();
                // onPkStart fires only after the server accepts the request, and after loading is
                // hidden.
                view.onPkStart();
            }
        };
        addDisposable("apply", disposableObserver);
        ChatRoomApi.applyPK(uid, targetUid, roomId, price)
                .subscribe(disposableObserver);

    }
}
