/*
 * Loads the charm ranking one page at a time and hands each page to a CharmRankView. setView must
 * run before any load, because each request binds its lifetime to the view's lifecycle provider
 * and reports back to that view. The only state kept between requests is nextRowStart, the offset
 * of the next page: refresh resets it to zero and each successful response moves it forward.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.net.bean.resp.RespCharmRank;
import com.elnedex.yuebaobao.presenter.view.CharmRankView;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

public class CharmRankPresenter implements Presenter<CharmRankView> {
    private CharmRankView view;
    /**
     * Offset sent with the next request; zero asks for the first page.
     */
    private int nextRowStart = 0;

    public void loadMore() {
        // Requests from the offset left by the last successful response, since nextRowStart
        // changes only in onSuccess.
        loadCharmRank();
    }

    public void refresh() {
        nextRowStart = 0;
        loadCharmRank();
    }

    public void setView(CharmRankView view) {
        this.view = view;
    }

    public void loadCharmRank() {
        UserApi2.getCharmRank(nextRowStart)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespCharmRank>() {
                    @Override
                    public void onSuccess(RespCharmRank respCharmRank) {
                        // A response with no myCharmRankList is read as an empty page.
                        if (respCharmRank.myCharmRankList == null) {
                            respCharmRank.myCharmRankList = new ArrayList<>();
                        }
                        // The next offset is this page's start plus its length: rowStart 20 with
                        // 10 entries gives 30, and an empty page leaves it at rowStart.
                        nextRowStart = respCharmRank.rowStart + respCharmRank.myCharmRankList.size();
                        // A page that starts at zero is flagged to the view as a refresh; any
                        // later page is flagged as a continuation.
                        view.showList(respCharmRank, respCharmRank.rowStart == 0);
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        ToastUtils.showText(errMsg);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        // Network failures go to the view, while API errors only show the server
                        // message as a toast.
                        view.showNetError();
                    }
                });
    }
}
