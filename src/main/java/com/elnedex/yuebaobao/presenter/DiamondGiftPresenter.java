/*
 * Loads a paged list of diamond gifts of one type and passes each page to a DiamondGiftListView.
 * setView must run before loading, because the request binds to the view's lifecycle, and
 * setGiftType chooses the type sent with each request. nextRowStart is the only paging state:
 * refresh sets it to zero and each successful page moves it past the rows received.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespDiamondGiftList;
import com.elnedex.yuebaobao.presenter.view.DiamondGiftListView;
import com.elnedex.yuebaobao.api.RedPacketApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class DiamondGiftPresenter implements Presenter<DiamondGiftListView> {

    private DiamondGiftListView view;

    private int nextRowStart;
    /**
     * Sent as is with every request and stays zero until setGiftType is called.
     */
    private int giftType;

    public void refresh() {
        nextRowStart = 0;
        loadGifts();
    }

    public void setView(DiamondGiftListView view) {
        this.view = view;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void loadGifts() {
        // Calling loadGifts directly fetches the page after the last one received, while refresh
        // restarts from the top.
        RedPacketApi.getDiamondGiftList(nextRowStart,giftType)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespDiamondGiftList>() {
                    @Override
                    public void onSuccess(RespDiamondGiftList respDiamondGiftList) {
                        boolean isRefresh = respDiamondGiftList.rowStart == 0;
                        // rowStart 0 with 15 gifts sets the next offset to 15, so the following
                        // load asks for rows starting at 15.
                        nextRowStart = respDiamondGiftList.rowStart + respDiamondGiftList.diamondGiftList.size();
                        view.showList(respDiamondGiftList, isRefresh);
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        ToastUtils.showText(errMsg);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        // Both kinds of failure end in a toast only; nothing is passed to the
                        // view, and nextRowStart stays unchanged.
                        ToastUtils.showRes(R.string.net_error);
                    }
                });
    }
}
