/*
 * Creates a membership order on the server, then starts payment for it, through the Alipay SDK or
 * through WeChat by SDK or H5 page; a MemberOpenView shows progress and results. It also loads the
 * member-opening info and one user's info for that screen. attach must be called first, because
 * createOrder and the payment paths use the view without a null check. detach disposes the pending
 * order request and clears the view, after which the callbacks that test for null skip the view.
 * The driverId in the order response decides the payment route in handleRecharge.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.elnedex.pay.ali.PayResult;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespMemberOpenInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.net.bean.resp.RespUserInfo;
import com.elnedex.yuebaobao.presenter.view.MemberOpenView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

public class RechargePresenter2 implements AttachablePresenter<MemberOpenView> {

    private MemberOpenView view;
    /**
     * Holds only the latest order request. Both createOrder variants dispose the previous one
     * before subscribing again, and detach disposes it too. Requests started by loadUserInfo and
     * loadMemberInfo are not stored here.
     */
    private ResultSubscriber subscription;


    public void attach(MemberOpenView view) {
        this.view = view;
    }

    public void detach() {
        // Disposing stops the order callbacks, so no payment starts after detach.
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }
        view = null;
    }

    /**
     * 创建会员订单并发起支付
     */
    public void createOrder(String payPlatform, String repId, String driverId) {
        view.showEmpty();

        // A second call while an order is still pending cancels the first request, so at most one
        // order response can start a payment.
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }

        subscription = new ResultSubscriber<RespRecharge>() {
            @Override
            public void onSuccess(RespRecharge respRecharge) {
                // onSuccess does not hide loading; from here the payment paths take over.
                handleRecharge(respRecharge);
            }

            @Override
            public void onApiError(int code, String msg, Object data) {

                // An API error hides loading and shows the server's message as a toast.
                view.hideLoading();
                ToastUtils.showToast(msg);

            }

            @Override
            public void onNetError(String error) {
                view.hideLoading();
                ToastUtils.showToast(error);
            }
        };

        // The subscriber is stored before it subscribes, so a later order or detach can dispose
        // it.
        UserApi2.payMember(payPlatform, repId, driverId).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(subscription);
    }

    /**
     * 创建会员订单并发起支付
     */
    public void createOrderWithExtra(String payPlatform, String repId, String driverId, String extraUserId) {
        // Same flow as createOrder, except the request also carries extraUserId. It shares the
        // same subscription field, so either variant cancels the other's pending order.
        view.showEmpty();
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = new ResultSubscriber<RespRecharge>() {
            @Override
            public void onSuccess(RespRecharge respRecharge) {
                handleRecharge(respRecharge);
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                view.hideLoading();
                ToastUtils.showToast(msg);

            }

            @Override
            public void onNetError(String error) {
                view.hideLoading();
                ToastUtils.showToast(error);
            }
        };

        UserApi2.payMemberWithUser(payPlatform, repId, driverId, extraUserId).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(subscription);
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(String extraUserId) {
        view.showEmpty();
        // The result reaches the view only while one is attached; the error toasts are shown
        // either way.
        ApiRequests.getUserInfo(extraUserId)
                .subscribe(new ResultSubscriber<RespUserInfo>() {
                    @Override
                    public void onSuccess(RespUserInfo respUserInfo) {
                        if (null != view) {
                            view.hideLoading();
                            view.showUserInfo(respUserInfo);
                        }
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        if (null != view) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(msg);

                    }

                    @Override
                    public void onNetError(String error) {
                        if (null != view) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(error);
                    }
                });
    }

    /**
     * 获取会员开通信息
     */
    public void loadMemberInfo() {
        // On success the data is shown before loading is hidden. On errors the toast comes first,
        // then loading is hidden if a view is still attached.
        UserApi2.getMemberOpenInfo()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespMemberOpenInfo>() {
                    @Override
                    public void onSuccess(RespMemberOpenInfo resp) {
                        if (null != view) {
                            view.showData(resp);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showToast(msg);
                        if (null != view) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNetError(String error) {
                        ToastUtils.showToast(error);
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * 微信支付的请求参数
     */
    private void payWechat(RespRecharge response) {
        // driverId "weixinMemberWeb" selects the H5 route. The order id replaces "${orderId}" in
        // the URL template and "ybb" is appended; for example, a template ending in id=${orderId}
        // with order 42 gives a URL ending in id=42ybb.
        if (TextUtils.equals(response.driverId, "weixinMemberWeb")) {
            // h5微信支付
            String wechatUrl = AgreementUrls.getWechatPayUrl().replace("${orderId}", response.orderId) + "ybb";
            ActivityNavigator.openWeChatPay(view.getContext4(),wechatUrl);
            // Returning here keeps the SDK route below from also running.
            return;
        }
        // SDK微信支付
        IWXAPI api = ShareToWechat.getInstance().init(view.getActivity());
        PayReq request = new PayReq();
        request.appId = response.data.appid;
        request.partnerId = response.data.partnerid;
        request.prepayId = response.data.prepayid;
        request.nonceStr = response.data.noncestr;
        request.timeStamp = response.data.timestamp;
        request.packageValue = response.data.packageX;
        request.sign = response.data.sign;
        api.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void payAli(final RespRecharge recharge) {

        // payV2 blocks until the Alipay flow ends, so it runs inside an Observable on an IO
        // thread, and the result map is delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                // The view is read when the IO work starts, so it must still be attached at that
                // moment.
                Map<String, String> result = new PayTask(view.getActivity()).payV2(recharge.data.payStr, true);
                emitter.onNext(result);
                emitter.onComplete();

            }
        })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(result -> {


                    PayResult payResult = new PayResult(result);
                    // Status "9000" does nothing here (the server's notice ends the wait); "6001"
                    // reports a cancel; any other status is a failure, shown as the error path
                    // does.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        if (TextUtils.equals(resultInfo, "6001")) {
                            if (null != view) {
                                view.dismissDialog();
                            }
                        } else {
                            if (null != view) {
                                view.hideLoading();
                            }
                            ToastUtils.showToast("支付失败");
                        }
                    }

                }, throwable -> {
                    // An exception thrown by the SDK call or by parsing its result ends up here
                    // and is shown the same way as a failed status.
                    if (null != view) {
                        view.hideLoading();
                    }
                    ToastUtils.showToast("支付失败");
                });


    }

    /**
     * 处理支付
     */
    private void handleRecharge(RespRecharge response) {
        // Only driverId "aliMember" goes to Alipay. Every other value, including null, goes to
        // payWechat, which then picks the H5 or SDK route.
        if (TextUtils.equals(response.driverId, "aliMember")) {
            payAli(response);
        } else {
            payWechat(response);
        }
    }
}
