/*
 * Loads the real-rank list for a RealRankView and follows users from it. A successful follow asks
 * the view to reload through loadRealRank, passing "1", the caller's page and size, and true.
 * loadRank ignores server and network errors, while followUser shows loading and reports errors as
 * toasts.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespRealRank;
import com.elnedex.yuebaobao.presenter.view.RealRankView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RankPresenter implements Presenter<RealRankView> {
    private RealRankView view;

    public void setView(RealRankView view) {
        this.view = view;
    }

    public void loadRank() {
        // No end event is given here, so AutoDispose disposes on the lifecycle event that matches
        // the one current at subscription; followUser names ON_DESTROY explicitly.
        UserApi.getRealRankList().compose(RxSchedulers.applyIoMainSchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespRealRank>() {
            @Override
            public void onApiError(int resultCode, String message, Object data) {
            }

            @Override
            public void onNetError(String message) {
            }

            @Override
            public void onSuccess(RespRealRank response) {
                RankPresenter.this.view.showResult(response);
            }
        });
    }

    /**
     * page and size are not sent with the follow request; they are only passed back to the view's
     * reload after success.
     */
    public void followUser(String uid, final int page, final int size) {
        this.view.showLoading();
        ApiRequests.attentionUserDirect(uid).compose(RxSchedulers.applyIoMainSchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<RespAttention>() {
            @Override
            public void onSuccess(RespAttention response) {
                RankPresenter.this.view.hideLoading();
                RankPresenter.this.view.loadRealRank("1", page, size, true);
            }

            @Override
            public void onApiError(int resultCode, String message, Object data) {
                RankPresenter.this.view.hideLoading();
                ToastUtils.showError(message);
            }

            @Override
            public void onNetError(String message) {
                RankPresenter.this.view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }
}
