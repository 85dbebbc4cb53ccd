/*
 * Serves a settings screen: clearing cached files, reading and changing visitor hiding, checking
 * for updates and logging out. Each request reports back through the view set by setView, most
 * bound to the view's lifecycle and some disposed only at ON_DESTROY. Only checkUpdate shows and
 * hides loading, and logout ignores its reply, leaving the local sign-out to the action passed in.
 */
package com.elnedex.yuebaobao.presenter;

import android.os.Environment;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespLoginOut;
import com.elnedex.yuebaobao.net.bean.resp.RespUpdateVersion;
import com.elnedex.yuebaobao.net.bean.resp.RespVisitorBlack;
import com.elnedex.yuebaobao.presenter.view.VersionUpdateView;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;

import java.io.File;

public class SettingPresenter implements AttachablePresenter<VersionUpdateView> {

    private VersionUpdateView view;

    public void clearCache() {
        // Both directories are cleared on the computation scheduler and one empty item is emitted
        // on success; a throw from either clear goes to onError.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    FileUtils.clearDirectory(new File(Environment.getExternalStorageDirectory(), "cn.ciciyy.cc"));
                    FileUtils.clearDirectory(new File(FileUtils.getImageDir()));
                    emitter.onNext("");
                    emitter.onComplete();
                } catch (Exception e1) {
                    emitter.onError(e1);
                }
            }
        }).compose(RxSchedulers.applyComputationMainSchedulers()).subscribe(new DisposableObserver<String>() {
            // The emitted item carries nothing; completion is the signal.
            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable t) {
                // A failure ends with the same view call as success, so the user sees the cache as
                // cleared either way.
                view.showCacheCleared();
            }

            @Override
            public void onComplete() {
                view.showCacheCleared();

            }
        });
    }

    public void loadVisitorBlack() {
        // Disposal is tied to ON_DESTROY, so the reply can still arrive while the screen is paused
        // or stopped.
        UserApi.getVisitorBlackList().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespVisitorBlack>() {
                    @Override
                    public void onSuccess(RespVisitorBlack respVisitorBlack) {
                        if (view != null) {
                            view.showVisitorBlackStatus(respVisitorBlack.visitorBlackStatus);
                        }
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        ToastUtils.showToastRes(R.string.net_error);
                    }
                });
    }

    /**
     * signOut runs once the request has ended: it is signed with the session's key, which the
     * local sign-out clears.
     */
    public void logout(Action signOut){
        // The three callbacks are empty, so the reply's content is never used; doFinally also
        // fires when AutoDispose disposes the request with the view.
        UserApi.logout()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .doFinally(signOut)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespLoginOut>() {
                    @Override
                    public void onSuccess(RespLoginOut respLoginOut) {

                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {

                    }

                    @Override
                    public void onNetError(String errorMsg) {

                    }
                });
    }



    public void setView(VersionUpdateView view) {
        this.view = view;
    }

    /**
     * 设置访客隐身
     */
    public void setVisitorHidden(final int status) {
        UserApi.updateVisitorBlack(status).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (view != null) {
                            // Status 1 reads as turned on in the toast and any other value as
                            // turned off; the view then shows the requested status.
                            ToastUtils.showToastLong("访客隐身功能已" + (status == 1 ? "开启" : "关闭"));
                            view.showVisitorBlackStatus(status);
                        }
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        if (view != null) {
                            ToastUtils.showToast(errorMsg);
                            // On either failure the view is set back to status 0, whatever it
                            // showed before.
                            view.showVisitorBlackStatus(0);
                        }
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        if (view != null) {
                            ToastUtils.showToastRes(R.string.net_error);
                            view.showVisitorBlackStatus(0);
                        }
                    }
                });
    }

    public void checkUpdate() {
        // Loading is shown before the request and hidden first in each callback.
        view.showLoading();
        UserApi.checkUpgrade().compose(RxSchedulers.applyIoMainSchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespUpdateVersion>() {
                    @Override
                    public void onSuccess(RespUpdateVersion upgradeBean) {
                        view.hideLoading();
                        // The whole reply goes to the view unchanged.
                        view.showVersion(upgradeBean);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        view.hideLoading();
                        // API and network errors are reported with their own messages.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        view.hideLoading();
                        ToastUtils.showToastRes(R.string.net_error);
                    }
                });
    }

}
