/*
 * Loads the recharge options for a chosen pay type and pays for a selected product through Alipay
 * or WeChat. The payType field defaults to "3" and is changed by setPayType. It is sent when
 * loading options and again as the last argument of submitRechargeWithType, so it should be set
 * before either call. A successful order goes to startPay, which picks the payment path from the
 * order's driverId. Alipay runs its blocking pay call on the IO scheduler, while WeChat opens a
 * web pay page or sends a native pay request. Each subscription is tied to the view's lifecycle
 * through AutoDispose.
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
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeInfo;
import com.elnedex.yuebaobao.presenter.view.RechargeInfoView;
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

public class RechargeInfoPresenter implements AttachablePresenter<RechargeInfoView> {

    private RechargeInfoView view;

    /**
     * Pay type sent to the server alongside, not instead of, the payType parameter that
     * submitRecharge receives.
     */
    private String payType = "3";

    public RechargeInfoPresenter() {
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setView(RechargeInfoView view) {
        this.view = view;
    }

    public void loadRechargeInfo() {
        // Only the lifecycle binding is applied here, with no scheduler composition, so the
        // callbacks run on whatever thread getRechargeInfo delivers on.
        GiftRechargeApi.getRechargeInfo(payType)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespRechargeInfo>() {
                    @Override
                    public void onSuccess(RespRechargeInfo respRechargeInfo) {
                        view.showResult(respRechargeInfo);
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

        GiftRechargeApi.submitRechargeWithType(productId, count, payType, userId, this.payType)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespRecharge>() {
                    @Override
                    public void onSuccess(RespRecharge recharge) {
                        view.hideLoading();
                        // hideLoading is followed by startPay, which shows the indicator again
                        // straight away, so it stays up into the payment step.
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
     * fromWeb chooses which driverId means Alipay: "aliDirectDiamond" when true, "aliDirect" when
     * false. Any other driverId, including null, goes to payByWechat. The only call in this class
     * passes true.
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
        // PayTask.payV2 blocks until the Alipay flow ends, which is why it is wrapped in
        // Observable.create and run on the IO scheduler; the result map then arrives on the main
        // thread.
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
                        PayResult payResult = new PayResult(resultMap);
                        String resultInfo = payResult.getResultStatus();
                        // Success "9000" leaves the loading indicator shown; the cancel status
                        // "6001" clears it, and any other status is a failure, shown as the error
                        // path does.
                        if (!TextUtils.equals(resultInfo, "9000")) {
                            if (TextUtils.equals(resultInfo, "6001")) {
                                if (view != null) {
                                    // Cancel uses dismissLoading2, a different view method from
                                    // the hideLoading used on failure.
                                    view.dismissLoading2();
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
                        // An exception thrown by PayTask or by view.getActivity inside the emitter
                        // lands here and is reported like a failed status.
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast("支付失败");
                    }
                });

    }


    private void payByWechat(final RespRecharge recharge) {
        // Either of two web driverIds opens a pay page. The configured URL has ${orderId} replaced
        // by the order id and "ybb" appended. Example: a template ending in "?id=${orderId}&src="
        // with order id 42 gives "?id=42&src=ybb".
        if (TextUtils.equals(recharge.driverId, "weixinDiamondRechargeWeb") ||
                TextUtils.equals(recharge.driverId, "weixinRechargeWeb")) {
            String payWebUrl = AgreementUrls.getPayWebUrl();
            final String weChatPayUrl = payWebUrl.replace("${orderId}", recharge.orderId);
            String url = weChatPayUrl + "ybb";
            ActivityNavigator.openWeChatPay(view.getContext3(), url);
        } else {
            // Any other driverId is treated as native WeChat pay: the API is initialised with the
            // activity, and the prepay fields of recharge.data are copied one for one into a
            // PayReq before sendReq.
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
