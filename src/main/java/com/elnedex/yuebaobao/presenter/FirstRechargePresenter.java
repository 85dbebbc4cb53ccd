/*
 * Loads first-recharge information once and hands it to the view, with a loading indicator that is
 * hidden on success, API error and network error alike. The request is subscribed without the
 * IO/main scheduler composition the other presenters apply, so the thread its callbacks run on
 * depends on what getFirstRechargeInfo returns.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespFirstRecharge;
import com.elnedex.yuebaobao.presenter.view.FirstRechargePresenterBase;
import com.elnedex.yuebaobao.util.ToastUtils;

public class FirstRechargePresenter implements AttachablePresenter<FirstRechargePresenterBase> {

    /**
     * Must be set via setView before loadFirstRecharge, which calls showLoading on it immediately.
     */
    private FirstRechargePresenterBase view;

    public FirstRechargePresenter() {
    }

    public void setView(FirstRechargePresenterBase view) {
        this.view = view;
    }

    public void loadFirstRecharge() {
        view.showLoading();
        GiftRechargeApi.getFirstRechargeInfo()
                .subscribe(new ResultSubscriber<RespFirstRecharge>() {
                    @Override
                    public void onSuccess(RespFirstRecharge respFirstRecharge) {
                        view.hideLoading();
                        view.showData(respFirstRecharge);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object data) {
                        view.hideLoading();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);

                    }
                });
    }


}
