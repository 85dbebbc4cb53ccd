/*
 * Fetches the current user's membership record and caches its member flag, expiry flag, grade and
 * expiry into AppSettings before showing it in a loadable view. The cache write in onSuccess
 * happens before the view check, so it still runs when no view is attached. Every callback checks
 * the view for null before touching it, while loadMore's counterpart here, loadMember, calls
 * showLoading on it without that check.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.presenter.view.LoadableView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class MemberPresenter implements AttachablePresenter<LoadableView<RespMember>> {

    LoadableView view;

    public void setView(LoadableView<RespMember> view) {
        this.view = view;
    }

    /**
     * Does nothing, so the view reference stays set until setView replaces it.
     */
    public void release() {

    }

    public void loadMember() {
        view.showLoading();
        ApiRequests.getMember(null)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespMember>() {
                    @Override
                    public void onSuccess(RespMember respMember) {
                        AppSettings.saveLoginCache(respMember.isUserMember, respMember.isExpire, respMember.grade, respMember.expire);
                        if (view != null) {
                            view.hideLoading();
                            view.showData(respMember);
                        }
                    }

                    @Override
                    public void onApiError(int status, String msg, Object data) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        // The toast is shown whether or not a view is attached.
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
