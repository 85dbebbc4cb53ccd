/*
 * Loads the user's level for a UserLevelView and hands the response to showResult. Loading is
 * shown first, and the request runs on an IO scheduler, delivers on the main thread and is tied to
 * the view's lifecycle through AutoDispose.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespUserLevel;
import com.elnedex.yuebaobao.presenter.view.UserLevelView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class UserLevelPresenter implements AttachablePresenter<UserLevelView> {
    private UserLevelView view;

    public void setView(UserLevelView view) {
        this.view = view;
    }

    /**
     * setView must be called first, since showLoading and the lifecycle provider are both read
     * from the view before the request starts.
     */
    public void loadUserLevel() {
        view.showLoading();
        ApiRequests.getUserLevel()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespUserLevel>() {
            @Override
            public void onSuccess(RespUserLevel response) {
                view.hideLoading();
                view.showResult(response);
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {
                // API errors toast the server message; network errors below only hide loading and
                // show no message.
                ToastUtils.showToast(msg);
                view.hideLoading();
            }

            @Override
            public void onNetError(String msg) {
                view.hideLoading();
            }
        });

    }
}
