/*
 * Loads the backpack header data and task details for a BackpackTitleView, and opens pack items.
 * Every request is bound through AutoDispose to the view's lifecycle provider, so replies that
 * arrive after that scope ends are not delivered. A successful pack opening either shows a toast
 * or opens OpenSuccessPackDialog with the rewards. It then reloads the titles and broadcasts an
 * EventPropUse on EventBus so that other screens can react. setView must run first, because every
 * method reads the view before the request starts.
 */
package com.elnedex.yuebaobao.presenter;

import android.os.Bundle;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventPropUse;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackPropUse;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackTaskInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackTitle;
import com.elnedex.yuebaobao.presenter.view.BackpackTitleView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.OpenSuccessPackDialog;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

public class BackpackTitlePresenter implements Presenter<BackpackTitleView> {

    private BackpackTitleView view;

    /**
     * packAmId is sent to the same use-prop endpoint as ordinary items; the reward list in the
     * reply decides how the result is shown.
     */
    public void openPack(String packAmId) {
        view.showLoading();

        ApiRequests.useBackpackProp(packAmId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespBackpackPropUse>() {
                    @Override
                    public void onSuccess(RespBackpackPropUse obj) {

                        // An empty or missing reward list means nothing to display, so only the
                        // short "使用成功" toast appears.
                        if (CollectionUtils.isNullOrEmpty(obj.rewardList)) {
                            ToastUtils.showToast("使用成功");
                        } else {
                            OpenSuccessPackDialog dialog = new OpenSuccessPackDialog();
                            Bundle args = new Bundle();
                            // The whole reply is handed to the dialog as a Parcelable under the
                            // key "data", which the dialog is expected to read back.
                            args.putParcelable("data", obj);
                            dialog.setArguments(args);
                            // The view's context must be a BaseActivity, because the dialog needs
                            // its support fragment manager; any other context fails the cast.
                            dialog.show(((BaseActivity) view.getContext()).getSupportFragmentManager(), "OpenSuccessPackDialog");
                        }

                        view.hideLoading();
                        // The titles are reloaded so that counts in the header reflect the opened
                        // pack; this calls showLoading again right after the hide above.
                        loadTitles();
                        EventPropUse use = new EventPropUse();
                        use.amId = packAmId;
                        // Posted last, after the local state has been refreshed, carrying the
                        // opened item's id so that subscribers can tell which item changed.
                        EventBus.getDefault().post(use);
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

    public void setView(BackpackTitleView view) {
        this.view = view;
    }

    public void loadTitles() {
        view.showLoading();
        ApiRequests.getBackpackTitle()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespBackpackTitle>() {
                    @Override
                    public void onSuccess(RespBackpackTitle obj) {
                        view.showResult(obj);
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showToast(msg);
                        // On any failure the header falls back to its empty state as well as
                        // showing the message.
                        view.showEmpty();
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        view.showEmpty();
                        view.hideLoading();
                    }
                });
    }

    /**
     * Fetches the details of one task by id; a failure only shows a toast and leaves the current
     * display untouched.
     */
    public void loadTaskInfo(String amTaskId) {
        view.showLoading();
        ApiRequests.getBackpackTaskInfo(amTaskId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespBackpackTaskInfo>() {
                    @Override
                    public void onSuccess(RespBackpackTaskInfo obj) {
                        view.showTaskInfo(obj);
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
