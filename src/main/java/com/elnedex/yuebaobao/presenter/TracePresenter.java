/*
 * Loads footprint data for TraceView, filtered according to the filterMember flag. A separate
 * request marks the footprint state and, on success, posts EventFreshTrackPage for other
 * subscribers. Both requests show loading first and hide it on every outcome. The view must be
 * attached before either call, since each uses it before the request is made.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventFreshTrackPage;
import com.elnedex.yuebaobao.net.bean.resp.RespTraceWithoutMember;
import com.elnedex.yuebaobao.presenter.view.TraceView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import com.uber.autodispose.AutoDispose;

public class TracePresenter implements AttachablePresenter<TraceView> {

    /**
     * Package-private, unlike the other fields of the presenter.
     */
    TraceView view;

    /**
     * Read each time loadTrace builds its request, so a change takes effect on the next load.
     */
    private boolean filterMember = false;

    public void attachView(TraceView view) {
        this.view = view;
    }

    /**
     * Does the same as loadTrace; no state is reset first.
     */
    public void reload() {
        loadTrace();
    }

    public void markTrackFresh() {
        view.showLoading();
        // No scheduler is applied to this request, so its callbacks run on whatever thread the API
        // observable delivers on.
        ApiRequests.getFootPrintCanMy()
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (view != null) {
                            view.hideLoading();
                            // The page is refreshed through the event rather than by calling
                            // loadTrace here.
                            EventBus.getDefault().post(new EventFreshTrackPage());
                        }
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    public void setFilterMember(boolean filterMember) {
        this.filterMember = filterMember;
    }

    public void loadTrace() {
        view.showLoading();
        ApiRequests.getFootprintWithoutMember(filterMember)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespTraceWithoutMember>() {
                    @Override
                    public void onSuccess(RespTraceWithoutMember t) {
                        if (view != null) {
                            view.hideLoading();
                            view.showData(t);
                        }
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }
}
