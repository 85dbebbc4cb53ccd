/*
 * Loads pages of a chat room income list and hands them to the view. refresh zeroes the offset and
 * loadMore reuses it, while each successful response moves the offset past the rows it returned.
 * setView must be called first, because every request binds its disposal to the view's lifecycle
 * provider. Failures only show a toast, leaving the offset and the shown list as they were.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInComeList;
import com.elnedex.yuebaobao.presenter.view.ChatRoomInComeView;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ChatRoomInComePresenter implements Presenter<ChatRoomInComeView> {

    private ChatRoomInComeView view;
    private String sourcePage;
    /**
     * Start row of the next request; it is set from each response rather than by adding a fixed
     * page size.
     */
    private int offset = 0;

    public void loadMore() {
        loadChatRoomInCome();
    }

    public void refresh() {
        offset = 0;
        loadChatRoomInCome();
    }

    public void setView(ChatRoomInComeView view) {
        this.view = view;
    }



    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void loadChatRoomInCome() {
        ChatRoomApi.getRoomIncomeList(sourcePage, offset)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespChatRoomInComeList>() {
                    @Override
                    public void onSuccess(RespChatRoomInComeList respChatRoomInComeList) {
                        // The server's rowStart, not the local offset, decides both values:
                        // rowStart 20 with 10 items gives an offset of 30, and rowStart 0 tells
                        // the view this is the first page.
                        boolean isFirstPage = respChatRoomInComeList.rowStart == 0;
                        offset = respChatRoomInComeList.rowStart + respChatRoomInComeList.costList.size();

                        view.showList(respChatRoomInComeList, isFirstPage);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }
}
