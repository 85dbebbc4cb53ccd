/*
 * Sends red packets and loads the red packet configuration for the attached view, which must be
 * set through attachView first. Both calls show the view's loading state before the request. Every
 * error path hides it again and shows a toast.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.RedPacketApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondRedpacket;
import com.elnedex.yuebaobao.net.bean.resp.RespRedPackageConfig;
import com.elnedex.yuebaobao.presenter.view.RedPackageConfigView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 发红包
 */
public class RedPacketPresenter implements AttachablePresenter<RedPackageConfigView> {
    /**
     * Read by the callbacks when they fire, so replacing it through attachView redirects pending
     * results.
     */
    RedPackageConfigView view;

    public void attachView(RedPackageConfigView view) {
        this.view = view;
    }

    /**
     * rid, redType, topUp, price, num and myGiftId are passed to the API in that order.
     */
    public void sendRedPacket(String rid, String redType, String topUp, String price,
                              String num, String msg, String myGiftId) {
        view.showLoading();
        RedPacketApi.sendRedPacket(rid, redType, topUp, price, num, myGiftId).compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespDiamondRedpacket>() {
                    @Override
                    public void onSuccess(RespDiamondRedpacket resp) {
                        // The response's diamond value goes to AppSettings.setShowGuide before the
                        // view is told. This success path does not call hideLoading, and it skips
                        // a null view.
                        AppSettings.setShowGuide(resp.diamond);

                        RedPackageConfigView redPackageConfigView = view;
                        if (redPackageConfigView != null) {
                            redPackageConfigView.showMessage(resp.redBagId);
                        }
                    }

                    @Override
                    public void onApiError(int errCode, String msg, Object content) {
                        view.hideLoading();
                        ToastUtils.showText(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        // Network errors show the fixed net_error string, not msg.
                        ToastUtils.showTextRes(R.string.net_error);
                    }
                });
    }

    /**
     * 加载红包配置列表
     */
    public void loadRedPacketConfig() {
        view.showLoading();
        ChatRoomApi.getRedBagConfig().compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespRedPackageConfig>() {
                    @Override
                    public void onSuccess(RespRedPackageConfig resp) {
                        view.hideLoading();

                        // parse runs before showData, so the view receives the parsed response.
                        resp.parse();

                        view.showData(resp);
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object errStr) {
                        view.hideLoading();

                        ToastUtils.showText(errMsg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();

                        // Here network errors show the message itself rather than net_error.
                        ToastUtils.showText(msg);
                    }
                });
    }

}
