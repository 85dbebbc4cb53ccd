/*
 * Pages through the guard ranking list for an optional keyword, keeping the next offset in
 * rowStart. refresh resets the offset to zero before loading. Each successful load advances the
 * offset by the rows received and hands the response to the attached view. attachView must come
 * before any load.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespNewGuardRankList;
import com.elnedex.yuebaobao.presenter.view.GuardRankView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 守护排行榜列表
 */
public class GuardRankPresenter2 implements Presenter<GuardRankView> {

    private GuardRankView view;
    /**
     * Only refresh and a successful response change this, so after an error the same page is
     * requested again.
     */
    private int rowStart = 0;
    public String keyword;

    public void refresh() {
        rowStart = 0;
        loadGuardRank();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void attachView(GuardRankView view) {
        this.view = view;
    }

    /**
     * 加载守护排行榜
     */
    public void loadGuardRank() {
        // The subscription is disposed through the view's lifecycle provider, so a view must
        // already be attached here.
        ChatRoomApi.getNewGuardRankList(keyword, rowStart).compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespNewGuardRankList>() {
                    @Override
                    public void onSuccess(RespNewGuardRankList resp) {
                        // The server's echoed offset decides refresh: 0 tells the view to replace
                        // the list rather than append to it.
                        final boolean refresh = resp.rowStart == 0;
                        List<RespNewGuardRankList.GuardListBean> rankList = resp.rankList;
                        // A null rankList counts as zero rows, so the offset stays put; with
                        // rowStart 20 and 10 rows, the next load starts at 30.
                        rowStart = resp.rowStart + (rankList != null ? rankList.size() : 0);
                        view.showList(resp, refresh);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object resp) {
                        ToastUtils.showText(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        ToastUtils.showText(errorMsg);
                    }
                });
    }
}
