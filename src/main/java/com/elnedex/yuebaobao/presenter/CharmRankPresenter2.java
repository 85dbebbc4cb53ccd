/*
 * Pages a chat room's charm ranking into a ChatRoomCharmView, twenty rows per request. refresh
 * clears the offset before fetching, and loadMore fetches from where the last page ended; both go
 * through fetchCharms. attachView must be called before any fetch, because the request is bound to
 * the view's lifecycle provider. roomId and type are sent as last set, so type is 0 and roomId is
 * null until the setters run.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomCharmList;
import com.elnedex.yuebaobao.presenter.view.ChatRoomCharmView;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class CharmRankPresenter2 implements Presenter<ChatRoomCharmView> {
    private ChatRoomCharmView view;
    /**
     * Start row of the next request. Each success rebuilds it from the response's rowStart plus
     * the rows returned, so the server's rowStart, not a local count, decides where paging
     * resumes.
     */
    private int offset;
    private String roomId;
    private int type;

    public void refresh() {
        offset = 0;
        fetchCharms();
    }

    public void loadMore() {
        fetchCharms();
    }

    public void attachView(ChatRoomCharmView view) {
        this.view = view;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void fetchCharms() {
        // Results arrive on the main thread, and the subscription is disposed when the view's
        // lifecycle scope ends, which stops any later callbacks.
        ChatRoomApi.getCharmList(this.type, this.roomId, 20, this.offset)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespChatRoomCharmList>() {

                    @Override
                    public void onSuccess(RespChatRoomCharmList respChatRoomHeatList) {
                        final boolean first = respChatRoomHeatList.rowStart == 0;
                        // Example: rowStart 20 with 20 rows returned sets offset to 40 for the
                        // next loadMore. scoreList is read without a null check, so the response
                        // must carry one.
                        CharmRankPresenter2.this.offset = respChatRoomHeatList.rowStart + respChatRoomHeatList.scoreList.size();
                        CharmRankPresenter2.this.view.showList(respChatRoomHeatList, first);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        // The choice uses offset as the last success left it. A failed first page
                        // (offset 0) ends the load-more indicator, and a failed later page ends
                        // the refresh indicator.
                        if (CharmRankPresenter2.this.offset == 0) {
                            CharmRankPresenter2.this.view.finishLoadMore();
                        } else {
                            CharmRankPresenter2.this.view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNetError(String message) {
                        if (CharmRankPresenter2.this.offset == 0) {
                            CharmRankPresenter2.this.view.finishLoadMore();
                        } else {
                            CharmRankPresenter2.this.view.finishRefresh();
                        }
                    }
                });
    }
}
