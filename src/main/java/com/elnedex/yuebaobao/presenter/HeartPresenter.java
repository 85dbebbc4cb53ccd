/*
 * Pages the list of hearts the user has received and handles accepting or declining one, reporting
 * to a HeartBeanListView. fetchHearts requests pageSize rows from offset, and after each shown
 * page it adds that page's size to offset; refresh restarts from 0. respondHeart sends the
 * decision, then asks the view either to refresh its list or to load more. Neither request applies
 * RxSchedulers here, so callbacks run on whatever schedulers the ApiRequests observables already
 * use.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespHeart;
import com.elnedex.yuebaobao.net.bean.resp.RespReceiveHeart;
import com.elnedex.yuebaobao.presenter.view.HeartBeanListView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * 心动
 */
public class HeartPresenter implements AttachablePresenter<HeartBeanListView> {

    private HeartBeanListView view;
    /**
     * 每页条数
     */
    public int pageSize = 10;

    public void refresh() {
        offset = 0;
        fetchHearts();
    }

    /**
     * Rows received since the last refresh. Each callback also uses it to choose between
     * first-page and later-page handling.
     */
    int offset = 0;


    public void attachView(HeartBeanListView view) {
        this.view = view;
    }

    public void fetchHearts() {
        ApiRequests.getHeart(pageSize, offset).subscribe(new ResultSubscriber<RespHeart>() {

            @Override
            public void onSuccess(RespHeart heart) {
                // An empty first page shows the empty state and stops there. An empty later page
                // still falls through and is passed to the view; a missing later list only ends
                // the load-more (finishRefresh, as for any later page below).
                if (CollectionUtils.isNullOrEmpty(heart.heartList)) {
                    if (offset == 0) {
                        view.showEmpty();
                        return;
                    }
                    if (heart.heartList == null) {
                        view.finishRefresh();
                        return;
                    }
                }

                // Example: with pageSize 10, a first page of 10 calls finishLoadMore, shows the
                // list as first and leaves offset at 10. The next page then calls finishRefresh.
                if (offset == 0) {
                    view.finishLoadMore();
                } else {
                    view.finishRefresh();
                }
                view.showList(heart.heartList, offset == 0);
                // offset grows only after showList, so the first flag above still sees the old
                // value.
                offset += heart.heartList.size();
            }

            @Override
            public void onApiError(int errorCode, String errorMsg, Object data) {
                if (offset == 0) {
                    view.finishLoadMore();
                } else {
                    view.finishRefresh();
                }
            }

            @Override
            public void onNetError(String message) {
                if (offset == 0) {
                    view.finishLoadMore();
                } else {
                    view.finishRefresh();
                }
            }
        });
    }

    /**
     * 心动处理
     *
     * @param action "1"配对，其他为拒绝
     */
    public void respondHeart(String receiverId, final String action) {
        // The empty state is hidden while the request runs, and every callback, success or
        // failure, shows it again.
        view.hideEmpty();
        ApiRequests.receiveHeart(receiverId, action).subscribe(new ResultSubscriber<RespReceiveHeart>() {
            @Override
            public void onSuccess(RespReceiveHeart heart) {
                view.showEmpty();
                // Only "1" counts as pairing. Any other action, null included, takes the decline
                // path.
                if ("1".equals(action)) {
                    view.refreshList();
                    ToastUtils.showMessage("配对成功，点击消息马上开聊~");
                } else {
                    view.onLoadMore();
                    ToastUtils.showMessage("拒绝成功~");
                }
            }

            @Override
            public void onApiError(int errorCode, String errorMsg, Object data) {
                view.showEmpty();
                ToastUtils.showMessage(errorMsg);
            }

            @Override
            public void onNetError(String message) {
                view.showEmpty();
                ToastUtils.showMessage(R.string.net_error);
            }
        });
    }
}
