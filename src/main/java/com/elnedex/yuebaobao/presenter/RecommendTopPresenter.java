/*
 * Fetches one short list of online recommendations, page 1 with 3 users, for the current user's
 * gender and hands it to an OnlineRecommendView2. attachView must come before loadTopRecommend,
 * because the request is bound through AutoDispose to the view's lifecycle.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespOnlineRecommend;
import com.elnedex.yuebaobao.presenter.view.OnlineRecommendView2;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RecommendTopPresenter implements AttachablePresenter<OnlineRecommendView2> {
    private OnlineRecommendView2 view;

    public RecommendTopPresenter() {
    }

    public void loadTopRecommend() {
        String sex = UserSession.getInstance().getSexOrLoad();
        // Gender falls back to 1: an empty sex becomes "1", and a non-numeric value is caught and
        // leaves gender at 1, while e.g. "2" gives 2.
        if (TextUtils.isEmpty(sex)) {
            sex = "1";
        }
        int gender = 1;
        try {
            gender = Integer.valueOf(sex);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        UserApi2.getOnlineRecommend(gender, 1, 3, null, "")
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getViewLifecycle())))
                .subscribe(new ResultSubscriber<RespOnlineRecommend>() {
                    @Override
                    public void onSuccess(RespOnlineRecommend respOnlineRecommend) {
                        view.showOnlineRecommend(respOnlineRecommend, true);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object o) {
                        view.showOnlineRecommend(null, true);
                    }

                    @Override
                    public void onNetError(String error) {
                        view.showOnlineRecommend(null, true);
                    }
                });
    }

    public void attachView(OnlineRecommendView2 view) {
        this.view = view;
    }

    /**
     * Does nothing; the view reference is kept.
     */
    public void detach() {
    }
}
