/*
 * Opens a membership. It loads membership info for display, and for a purchase it requests an
 * order from the server and hands the reply to Alipay or WeChat according to its driver id. The
 * Alipay path runs the blocking payment SDK call on an io thread and reads its status on the main
 * thread. The WeChat path either opens a web payment page or sends a native payment request. Both
 * server calls are auto-disposed at ON_DESTROY of the view's lifecycle, and attachView must be
 * called before either public method.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;

import com.alipay.sdk.app.PayTask;
import com.elnedex.pay.ali.PayResult;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.OpenMemberInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.presenter.view.OpenMemberView;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

/**
 * 充值回调及逻辑
 */
public class PresenterRecharge implements Presenter<OpenMemberView> {
    /**
     * Holds the latest order subscriber, so a new recharge can cancel one that is still pending.
     */
    private ResultSubscriber payDisposable;
    private OpenMemberView view;

    /**
     * 支付宝支付
     */
    private void payAli(final RespRecharge data) {
        // This chain is not bound to a lifecycle, so the result handlers check that a view is
        // still attached.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                // payV2 blocks until the payment UI returns, which is why applyIoMainSchedulers
                // runs this on an io thread.
                PayTask aliPay = new PayTask(view.getActivity());
                Map<String, String> result = aliPay.payV2(data.data.payStr, true);
                emitter.onNext(result);
                emitter.onComplete();
            }
        })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(result -> {
                    //取消则隐藏dialog
                    PayResult payResult = new PayResult(result);
                    String resultStatus = payResult.getResultStatus();
                    // On "9000" the success result is not handled here; "6001" dismisses the
                    // dialog, and any other status is a failure, shown as the error path does.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功时不做处理
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        if (view != null)
                            view.dismissDialog();
                    } else {
                        if (view != null)
                            view.hideLoading();

                        ToastUtils.showToast("支付失败");
                    }

                }, throwable -> {
                    // Exceptions from the SDK call get the same handling as a failure status.
                    if (view != null)
                        view.hideLoading();

                    ToastUtils.showToast("支付失败");
                });

    }

    /**
     * 微信支付
     */
    private void payWeChat(RespRecharge data) {
        // With no view or context, nothing happens: no payment, no toast and no change to loading.
        if (view != null && view.getContext4() != null) {
            if (TextUtils.equals(data.driverId, "weixinMemberWeb")) {
                // The ${orderId} placeholder in the configured URL is replaced by the order id and
                // "ybb" is appended; a template ending "id=${orderId}" with order 42 becomes
                // "...id=42ybb".
                String url = AgreementUrls.getWeChatMemberUrl().replace("${orderId}", data.orderId) +
                        "ybb";
                ActivityNavigator.openWeChatPay(view.getContext4(), url);
            } else {
                // Every PayReq field is copied from the server's order data.
                IWXAPI wxApi = ShareToWechat.getInstance().init(view.getContext4());
                PayReq request = new PayReq();
                request.appId = data.data.appid;
                request.partnerId = data.data.partnerid;
                request.prepayId = data.data.prepayid;
                request.nonceStr = data.data.noncestr;
                request.timeStamp = data.data.timestamp;
                request.packageValue = data.data.packageX;
                request.sign = data.data.sign;
                wxApi.sendReq(request);
            }
        }
    }

    public void attachView(OpenMemberView view) {
        this.view = view;
    }

    /**
     * 加载数据
     */
    public void loadMemberInfo() {
        // No scheduler transform is applied here, so the callbacks run on the thread the API
        // observable delivers on.
        UserApi2.getOpenMemberInfo()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<OpenMemberInfo>() {
                    @Override
                    public void onSuccess(OpenMemberInfo data) {
                        view.showData(data);
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int code, String tip, Object data) {
                        view.hideLoading();
                        ToastUtils.showError(tip);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * 开通会员
     */
    public void recharge(String product_id, String driver_id, String Amount) {
        // If the user taps twice, the first subscriber is disposed and only the second reply
        // starts a payment.
        if (payDisposable != null && !payDisposable.isDisposed()) {
            payDisposable.dispose();
        }
        payDisposable = new ResultSubscriber<RespRecharge>() {
            @Override
            public void onSuccess(RespRecharge data) {
                // Success does not hide loading here; on the Alipay path only the failure branches
                // hide it.
                dispatchPayment(data);
            }

            @Override
            public void onApiError(int code, String tip, Object data) {
                view.hideLoading();
                ToastUtils.showToast(tip);
            }

            @Override
            public void onNetError(String errMsg) {
                view.hideLoading();
                // Unlike the other presenters, a network error shows errMsg itself.
                ToastUtils.showToast(errMsg);
            }
        };
        UserApi2.payMember(product_id, driver_id,
                Amount)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(payDisposable);
    }

    private void dispatchPayment(RespRecharge data) {
        // Only the exact driver id "aliMember" selects Alipay; any other value, including null,
        // goes to WeChat.
        if (TextUtils.equals(data.driverId, "aliMember")) {
            payAli(data);
        } else {
            payWeChat(data);
        }
    }
}
