/*
 * Loads a chat-room income list for a period in pages of 20, filtered by a kind and a query string
 * set beforehand. reload resets the offset, loadMore reuses it, and each success moves the offset
 * past the rows returned. The request is bound through AutoDispose to the view's lifecycle, so a
 * view must be attached before fetch. The subscription is disposed at the matching lifecycle end
 * event, and its callbacks no longer run after that.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInComeList;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.presenter.view.ChatRoomInComeListView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ChatRoomIncomePresenter implements Presenter<ChatRoomInComeListView> {

    private ChatRoomInComeListView view;
    private String query;
    private int kind;
    private int offset;

    public void reload() {
        offset = 0;
        fetch();
    }

    public void loadMore() {
        fetch();
    }

    public void attachView(ChatRoomInComeListView view) {
        this.view = view;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void fetch() {
        // The arguments are kind, query, page size 20 and the row offset; rowStart 40 with 20 rows
        // leaves offset at 60.
        ChatRoomApi
                .getRoomIncomeListByPeriod(kind,query,20,offset)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getViewLifecycle())))
                .subscribe(new ResultSubscriber<RespChatRoomInComeList>() {
                    @Override
                    public void onSuccess(RespChatRoomInComeList resp) {
                        // rowStart 0 tells the view to replace what it shows rather than append to
                        // it.
                        boolean isReset = resp.rowStart == 0;
                        offset = resp.rowStart + resp.costList.size();
                        view.showList(resp, isReset);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        // Errors on the first page (offset 0) use the full-load error; errors on
                        // later pages use the load-more error.
                        if (0 == offset) {
                            view.showLoadError();
                        } else {
                            view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        if (0 == offset) {
                            view.showLoadError();
                        } else {
                            view.showLoadMoreError();
                        }
                    }
                });
    }
}
