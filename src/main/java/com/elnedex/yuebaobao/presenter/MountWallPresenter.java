/*
 * Loads one user's mount wall and shows it on the view it was built with; view and user id are
 * both fixed in the constructor, so no setter is needed before loadMountWall. Every outcome ends
 * load-more on the view, and only a non-null reply reaches showList.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespMountWall;
import com.elnedex.yuebaobao.presenter.view.MountWallView;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MountWallPresenter implements AttachablePresenter<MountWallView> {

    @NotNull
    private final MountWallView view;

    public void loadMountWall() {
        // The request uses the userId given to the constructor and is disposed with the view's
        // lifecycle.
        GiftRechargeApi.getMountWall(userId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespMountWall>() {
                    public void onSuccess(@Nullable RespMountWall mountWall) {
                        view.finishLoadMore();
                        if(mountWall != null){
                            // The second argument is true on every success; this presenter keeps
                            // no offset.
                            view.showList(mountWall, true);
                        }
                    }

                    public void onApiError(int errorCode, @Nullable String errorMsg, @Nullable Object data) {
                        // API errors toast the server's text, while network errors below toast a
                        // fixed string resource.
                        ToastUtils.showToast(errorMsg);
                        view.finishLoadMore();
                    }

                    public void onNetError(@Nullable String errorMsg) {
                        ToastUtils.showToastRes(R.string.net_error);
                        view.finishLoadMore();
                    }
                });
    }

    @NotNull
    public final MountWallView getView() {
        return view;
    }

    public MountWallPresenter(@NotNull MountWallView mView, @NotNull String userId) {
        this.view = mView;
        this.userId = userId;
    }
    @NotNull
    private final String userId;
}
