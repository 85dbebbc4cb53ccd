/*
 * Loads the list of recharge products and pays for a chosen one through Alipay or WeChat.
 * submitRecharge creates an order on the server and, on success, passes it to startPay, which
 * selects the payment path from the order's driverId. The Alipay path runs PayTask off the main
 * thread and reacts to its result status. The WeChat path either opens a web pay page for the
 * order or sends a native pay request built from the order data. Every subscription is bound to
 * the view's lifecycle through AutoDispose, and the view must be set before any call.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.alipay.sdk.app.PayTask;
import com.elnedex.pay.ali.PayResult;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeList;
import com.elnedex.yuebaobao.presenter.view.RechargeListView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class RechargePresenter implements AttachablePresenter<RechargeListView> {

    private RechargeListView view;

    public void setView(RechargeListView view) {
        this.view = view;
    }

    public void loadRechargeList() {
        // Unlike submitRecharge, a failure here only shows a toast and touches no loading
        // indicator.
        GiftRechargeApi.getRechargeList()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespRechargeList>() {
                    @Override
                    public void onSuccess(RespRechargeList recharge) {
                        view.showResult(recharge);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object data) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }


    public void submitRecharge(String productId, String count, String payType, String userId) {
        view.showLoading();
        // The four arguments go to the server unchanged, with no extra pay-type argument.
        GiftRechargeApi.submitRecharge(productId, count, payType, userId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespRecharge>() {
                    @Override
                    public void onSuccess(RespRecharge recharge) {
                        view.hideLoading();
                        // The indicator hidden just before is shown again by startPay at once, so
                        // it stays visible into the payment step.
                        startPay(recharge, true);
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

    /**
     * With fromWeb true, as in the one call here, only "aliDirectDiamond" goes to Alipay; with
     * false, only "aliDirect" does. Every other driverId, including null, goes to payByWechat.
     */
    private void startPay(final RespRecharge recharge, boolean fromWeb) {
        view.showLoading();
        if (fromWeb) {
            if (TextUtils.equals(recharge.driverId, "aliDirectDiamond")) {
                payByAlipay(recharge);
            } else {
                payByWechat(recharge);
            }
        } else {
            if (TextUtils.equals(recharge.driverId, "aliDirect")) {
                payByAlipay(recharge);
            } else {
                payByWechat(recharge);
            }
        }

    }

    private void payByAlipay(final RespRecharge recharge) {
        // payV2 blocks while the Alipay flow runs, so it is wrapped in Observable.create and moved
        // to the IO scheduler. The result map is handled on the main thread, and the subscription
        // is disposed if the view's lifecycle ends first.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                PayTask alipay = new PayTask(view.getActivity());
                Map<String, String> result = alipay.payV2(recharge.data.payStr, true);
                e.onNext(result);
                e.onComplete();
            }
        })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> resultMap) throws Exception {
                        // PayResult reads the status out of the map returned by payV2.
                        PayResult payResult = new PayResult(resultMap);
                        String resultInfo = payResult.getResultStatus();
                        // Success "9000" leaves the loading indicator as it is; "6001" (cancel)
                        // clears it, and any other status is a failure, shown as the error path
                        // does.
                        if (!TextUtils.equals(resultInfo, "9000")) {
                            if (TextUtils.equals(resultInfo, "6001")) {
                                if (view != null) {
                                    // Cancel goes through dismissLoading, while failure uses
                                    // hideLoading plus a fixed failure toast.
                                    view.dismissLoading();
                                }
                            } else {
                                if (view != null) {
                                    view.hideLoading();
                                }
                                ToastUtils.showToast("支付失败");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Exceptions thrown inside the emitter, by PayTask or view.getActivity,
                        // arrive here and are reported like a failed status.
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast("支付失败");
                    }
                });

    }


    private void payByWechat(final RespRecharge recharge) {
        // Two web driverIds open a pay page: the AgreementUrls template with ${orderId} replaced,
        // followed by the suffix "ybb". Example: template "/pay?o=${orderId}&c=" with order id 7
        // gives "/pay?o=7&c=ybb".
        if (TextUtils.equals(recharge.driverId, "weixinDiamondRechargeWeb") ||
                TextUtils.equals(recharge.driverId, "weixinRechargeWeb")) {
            String payWebUrl = AgreementUrls.getPayWebUrl();
            final String weChatPayUrl = payWebUrl.replace("${orderId}", recharge.orderId);
            String url = weChatPayUrl + "ybb";
            ActivityNavigator.openWeChatPay(view.getContext3(), url);
        } else {
            // Any other driverId means native WeChat pay. Each PayReq field is copied from
            // recharge.data, with packageX feeding packageValue, and sendReq passes the request to
            // the WeChat app.
            IWXAPI wxapi = ShareToWechat.getInstance().init(view.getActivity());
            PayReq req = new PayReq();
            RespRecharge.DataEntity data = recharge.data;
            req.appId = data.appid;
            req.partnerId = data.partnerid;
            req.prepayId = data.prepayid;
            req.nonceStr = data.noncestr;
            req.timeStamp = data.timestamp;
            req.packageValue = data.packageX;
            req.sign = data.sign;
            wxapi.sendReq(req);
        }
    }
}
