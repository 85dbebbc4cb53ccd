/*
 * Loads the user's emblems and asks the server to wear one, passing the results to the attached
 * UserEmblemView. attachView must run first, because every callback uses view without a null
 * check.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespUserEmblem;
import com.elnedex.yuebaobao.net.bean.resp.RespUserWearEmblem;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.presenter.view.UserEmblemView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class EmblemPresenter implements AttachablePresenter<UserEmblemView> {

    private UserEmblemView view;

    public void attachView(UserEmblemView view) {
        this.view = view;
    }

    /**
     * Failures pass null to showResult so the view handles the no-data case. The request is tied
     * to the view's lifecycle through AutoDispose.
     */
    public void loadEmblems() {
        view.showLoading();
        ApiRequests.getUserEmblem()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespUserEmblem>() {

                    @Override
                    public void onSuccess(RespUserEmblem respUserEmblem) {
                        view.hideLoading();
                        view.showResult(respUserEmblem);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showText(msg);
                        view.hideLoading();
                        view.showResult(null);
                    }

                    @Override
                    public void onNetError(String e) {
                        view.hideLoading();
                        view.showResult(null);
                    }
                });
    }

    /**
     * Only the id and url go to the server; on success, the id, name and url given here are echoed
     * to showEmblemResult. This method does not show loading itself, but every outcome hides it.
     */
    public void wearEmblem(final String emblemId, final String emblemName, final String emblemUrl) {
        ApiRequests.wearEmblem(emblemId, emblemUrl)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespUserWearEmblem>() {
                    @Override
                    public void onSuccess(RespUserWearEmblem respUserWearEmblem) {
                        view.hideLoading();
                        view.showEmblemResult(emblemId, emblemName, emblemUrl);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showText(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String e) {
                        // Network errors only hide loading and show no toast.
                        view.hideLoading();
                    }
                });
    }
}
