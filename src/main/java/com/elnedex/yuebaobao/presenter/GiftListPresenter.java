/*
 * Pages a chat room's gift records into a ChatRoomGiftView, forty per request. refresh zeroes the
 * offset and loadMore reuses it; both call fetchGifts, which builds an observer and sends roomId,
 * type, offset and pageSize. The request is tied to the view's lifecycle provider, so attachView
 * has to be called first.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomGiftList;
import com.elnedex.yuebaobao.presenter.view.ChatRoomGiftView;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.observer.ApiObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

public class GiftListPresenter implements Presenter<ChatRoomGiftView> {
    private ChatRoomGiftView view;
    private String roomId;
    private int type;
    /**
     * Sum of the rows received since the last refresh, sent as the start row of the next request.
     */
    private int offset;
    /**
     * Set to 40 on every fetch, so no other value ever reaches a request.
     */
    private int pageSize;

    public void refresh() {
        offset = 0;
        fetchGifts();
    }

    public void loadMore() {
        fetchGifts();
    }

    public void attachView(ChatRoomGiftView view) {
        this.view = view;
    }

    public void fetchGifts() {
        pageSize = 40;
        ApiObserver<RespChatRoomGiftList> apiObserver = new ApiObserver<RespChatRoomGiftList>() {
            @Override
            public void onNext(RespChatRoomGiftList respGiftList) {
                // Unlike the rank presenters, this adds the page size to the running offset rather
                // than using rowStart.
                // A missing gift list is taken as an empty page, which showList expects non-null.
                if (respGiftList.giftList == null) {
                    respGiftList.giftList = new ArrayList<>();
                }
                // Example: offset 40 plus a page of 12 gifts makes 52. The first-page flag comes
                // from rowStart instead, so it does not depend on this running sum.
                offset = offset + respGiftList.giftList.size();
                boolean first = respGiftList.rowStart == 0;
                view.showList(respGiftList, first);
            }

            @Override
            public void onApiError(int errorCode, String errorMsg, Object data) {
                // Both failure paths only end the refresh indicator. offset is left unchanged, so
                // the same page is asked for again.
                view.finishRefresh();
            }

            @Override
            public void onNetError(String message) {
                view.finishRefresh();
            }

            @Override
            public void onStart() {
                // Only delegates to ApiObserver's own onStart.
                super.onStart();
            }
        };
        ChatRoomApi.getGiftList(roomId, type, offset, pageSize)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider())))
                .subscribe(apiObserver);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
