/*
 * Pages a chat room's heat ranking into a ChatRoomHeatView. refresh resets the offset to 0 and
 * loadMore keeps it; both run fetchHeats, which sends roomId, type and offset with no page size.
 * The request is bound to the view's lifecycle provider, so attachView must come first. Failures
 * only show a toast and leave the offset as it was.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomHeatList;
import com.elnedex.yuebaobao.presenter.view.ChatRoomHeatView;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class HeatRankPresenter implements Presenter<ChatRoomHeatView> {
    private ChatRoomHeatView view;
    private String roomId;
    private int offset = 0;
    private int type = 0;

    public void loadMore() {
        fetchHeats();
    }

    public void refresh() {
        this.offset = 0;
        fetchHeats();
    }

    public void attachView(ChatRoomHeatView view) {
        this.view = view;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void fetchHeats() {
        ChatRoomApi.getHeatList(this.roomId, this.type, this.offset)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespChatRoomHeatList>() {

                    @Override
                    public void onSuccess(RespChatRoomHeatList respChatRoomHeatList) {
                        // first depends only on the server's rowStart, not on the local offset.
                        boolean first = respChatRoomHeatList.rowStart == 0;
                        // A missing heatList counts as zero rows. rowStart 20 with no list gives
                        // 20, so the next loadMore asks for the same start again.
                        offset = respChatRoomHeatList.rowStart + (respChatRoomHeatList.heatList != null ? respChatRoomHeatList.heatList.size() : 0);
                        view.showList(respChatRoomHeatList, first);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showMessage(errorMsg);

                    }

                    @Override
                    public void onNetError(String message) {
                        // The raw network message is shown here, not the net_error string
                        // resource.
                        ToastUtils.showMessage(message);
                    }
                });
    }
}
