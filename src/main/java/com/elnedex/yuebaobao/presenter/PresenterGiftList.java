/*
 * Loads the full gift list for the current session token on an io thread and passes it to the
 * attached view on the main thread. The loading indicator is hidden before either the result or
 * the error toast is shown. attachView must be called first, and the request is not bound to a
 * lifecycle.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftAll;
import com.elnedex.yuebaobao.presenter.view.GiftListView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * 礼品列表
 */

public class PresenterGiftList implements Presenter<GiftListView> {
    private GiftListView view;

    public void attachView(GiftListView view) {
        this.view = view;
    }

    public void loadGifts() {
        view.showLoading();
        // The token is read at each call, so a token that changed since the last load is used by
        // the next one.
        ApiRequests.getGiftAll(AppSettings.getToken())
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespGiftAll>() {
                    @Override
                    public void onSuccess(RespGiftAll data) {
                        view.hideLoading();
                        view.showResult(data);
                    }

                    @Override
                    public void onApiError(int code, String tip, Object data) {
                        view.hideLoading();
                        ToastUtils.showToast(tip);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }
}
