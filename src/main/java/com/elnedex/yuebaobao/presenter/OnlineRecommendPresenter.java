/*
 * Pages through online user recommendations for the current user's gender and shows them in an
 * OnlineRecommendView. refresh resets pageNo to 1 and clears the timestamp and the user-id list.
 * The first successful page then stores its timestamp and the comma-joined ids of its users, and
 * every later page request sends these back. Requests are tied through AutoDispose to the view's
 * lifecycle provider, so attachView must come before any load.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespOnlineRecommend;
import com.elnedex.yuebaobao.presenter.view.OnlineRecommendView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class OnlineRecommendPresenter implements Presenter<OnlineRecommendView> {

    /**
     * Starts at 0, so refresh must run before loadMore for page 1 to be requested.
     */
    private int pageNo;
    private int pageSize = 20;
    private int gender;
    private OnlineRecommendView view;
    private Long timestamp;
    private String userIds;

    public void loadMore() {
        loadRecommend();
    }

    public void refresh() {
        pageNo = 1;
        timestamp = null;
        userIds = "";
        loadRecommend();
    }

    public void attachView(OnlineRecommendView view) {
        String sex = UserSession.getInstance().getSexOrLoad();
        // An empty sex falls back to "1"; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        gender = Integer.valueOf(TextUtils.isEmpty(sex) ? "1" : sex);
        this.view = view;
    }

    public void loadRecommend() {
        UserApi2.getOnlineRecommend(gender, pageNo, pageSize, timestamp, userIds)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespOnlineRecommend>() {
                    @Override
                    public void onSuccess(RespOnlineRecommend respOnlineRecommend) {
                        boolean isFirst = pageNo == 1;
                        // pageNo advances only when users came back, so after an empty page the
                        // next loadMore asks for the same page again.
                        if (!CollectionUtils.isNullOrEmpty(respOnlineRecommend.userArr)) {
                            pageNo++;
                        }
                        if (isFirst) {
                            timestamp = respOnlineRecommend.timestamp;
                            userIds = joinUserIds(respOnlineRecommend.userArr);
                        }
                        view.showList(respOnlineRecommend, isFirst);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object o) {
                        // pageNo is still 1 only while no non-empty page has arrived, so that case
                        // is reported as a full load failure; otherwise it is a load-more failure.
                        if (pageNo == 1) {
                            view.onLoadFailed();
                        } else {
                            view.onLoadMoreFailed();
                        }

                    }

                    @Override
                    public void onNetError(String error) {
                        if (pageNo == 1) {
                            view.onLoadFailed();
                        } else {
                            view.onLoadMoreFailed();
                        }
                    }
                });
    }


    /**
     * 拼接 UserId，多个用,分割
     */
    private String joinUserIds(List<RespOnlineRecommend.UserEntity> userList) {
        // Example: users with ids a, b and c give "a,b,c" once the trailing comma is dropped; a
        // null or empty list yields an empty string.
        if (CollectionUtils.isNullOrEmpty(userList)) return "";
        StringBuilder sb = new StringBuilder();
        for (RespOnlineRecommend.UserEntity entity : userList) {
            sb.append(entity.userId).append(",");
        }
        int index = sb.lastIndexOf(",");
        if (index == sb.length() - 1) {
            sb.deleteCharAt(index);
        }
        return sb.toString();
    }
}
