/*
 * Pages through the guard ranking of one target user and shows each page on a GuardRankView2.
 * targetUserId and the view must both be set before loadGuardRank runs, because the request sends
 * the ID and binds to the view's lifecycle. refresh resets the offset to zero, and each success
 * advances it by the number of guards received.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.net.bean.resp.RespGuardRankList;
import com.elnedex.yuebaobao.presenter.view.GuardRankView2;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class GuardRankPresenter implements Presenter<GuardRankView2> {
    private GuardRankView2 view;
    private int nextRowStart = 0;
    /**
     * Public as well as settable; whatever it holds at call time is sent with the request.
     */
    public String targetUserId;
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
    public void refresh() {
        nextRowStart = 0;
        loadGuardRank();
    }

    public void setView(GuardRankView2 view) {
        this.view = view;
    }

    public void loadGuardRank() {
        ChatRoomApi.getGuardRankList(targetUserId,nextRowStart)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespGuardRankList>() {
                    @Override
                    public void onSuccess(RespGuardRankList respGuardRankList) {
                        // Only a page that starts at zero is flagged to the view as a refresh.
                        boolean isRefresh = respGuardRankList.rowStart == 0;
                        // A null guardList counts as zero rows: rowStart 10 with no list keeps the
                        // next offset at 10, and with 8 guards moves it to 18.
                        nextRowStart = respGuardRankList.rowStart + (respGuardRankList.guardList == null ? 0 : respGuardRankList.guardList.size());
                        view.showList(respGuardRankList, isRefresh);
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        ToastUtils.showText(errMsg);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        // Network errors, like API errors, appear only as a toast of the message.
                        ToastUtils.showText(errMsg);
                    }
                });
    }
}
