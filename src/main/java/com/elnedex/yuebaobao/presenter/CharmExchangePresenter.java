/*
 * Shows a short preview of the charm income list and exchanges charm for gold on a
 * CharmExchangeView. Both requests run their work on the IO scheduler, deliver results on the main
 * thread, and are disposed with the view's lifecycle. After an exchange, the shared UserSession is
 * updated from the reply before anything else is notified, and an EventFreshCharmValue is then
 * posted so that other screens reload their charm figures. setView must be called before either
 * method.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventFreshCharmValue;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmExchange;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmGetList;
import com.elnedex.yuebaobao.presenter.view.CharmExchangeView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AttachablePresenter; the view is plain state that setView replaces.
 */
public class CharmExchangePresenter implements AttachablePresenter<CharmExchangeView> {

    private CharmExchangeView view;

    public void setView(CharmExchangeView view) {
        this.view = view;
    }


    /**
     * Requests the first 5 income entries (offset 0, no month filter) as a compact summary rather
     * than a paged list.
     */
    public void loadCharmList() {
        view.showLoading();

        // IO-to-main scheduling comes first so that the view callbacks run on the UI thread, and
        // AutoDispose then cuts the stream when the view's lifecycle ends.
        UserApi2.getCharmIncomeList(0, 5, "")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespCharmGetList>() {
                    @Override
                    public void onSuccess(RespCharmGetList obj) {
                        view.hideLoading();
                        view.showCharmList(obj);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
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
     * The amount is sent as a decimal string; for example, 100 becomes "100".
     */
    public void exchangeCharm(int exchangeValue) {
        view.showLoading();

        UserApi2.exchangeCharm(exchangeValue + "")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespCharmExchange>() {
                    @Override
                    public void onSuccess(RespCharmExchange obj) {

                        //兑换之后，信息change了
                        UserSession.getInstance().setCharmStats(obj.charm, obj.totalCharm);
                        // The session is updated before the event is posted, so any subscriber
                        // that reads UserSession in its handler sees the post-exchange charm and
                        // gold values.
                        UserSession.getInstance().setScore(obj.gold, true);

                        EventBus.getDefault().post(new EventFreshCharmValue());
                        // The view gets the raw reply for its own display after the shared state
                        // is already consistent.
                        view.showData(obj);
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showToast(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        view.hideLoading();
                    }
                });

    }


}
