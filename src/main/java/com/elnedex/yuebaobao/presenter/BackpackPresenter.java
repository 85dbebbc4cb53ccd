/*
 * Pages through the user's backpack items for a BackpackV2View and lets the user use one item.
 * Pagination is held in two fields: offset, which grows by the number of items each response
 * returns, and searchTime, which the server hands back and the next page request sends again.
 * refresh() and setKeyword() reset both fields so that the next load starts from the first page.
 * setView must be called before any request, because every callback talks to the view.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackPropUse;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackV2;
import com.elnedex.yuebaobao.presenter.view.BackpackV2View;
import com.elnedex.yuebaobao.util.ToastUtils;

//背包
public class BackpackPresenter implements Presenter<BackpackV2View> {

    /**
     * Receives every loading, list and error call; it is null until setView has run.
     */
    private BackpackV2View view;

    /**
     * Count of items already shown, sent as the next page's start; it only advances on success.
     */
    private int offset = 0;
    public int pageSize = 20;
    /**
     * The token the server returned with the last page; "0" asks for a fresh listing.
     */
    private String searchTime = "0";
    private String keyword = "";



    public void usePropItem(final String propId) {
        //使用道具
        view.showLoading();
        // On success the used prop's id is passed to view.search, leaving the view to update its
        // own list rather than reloading the page here.
        ApiRequests.useBackpackProp(propId).subscribe(new ResultSubscriber<RespBackpackPropUse>() {
            @Override
            public void onSuccess(RespBackpackPropUse obj) {
                view.search(propId);
                view.hideLoading();
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                ToastUtils.showToast(msg);
                view.hideLoading();
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showToast(R.string.net_error);
                view.hideLoading();
            }
        });
    }

    public void setView(BackpackV2View view) {
        this.view = view;
    }

    public void loadBackpack() {
        view.showLoading();
        // The numbers are sent as strings. With pageSize 20, the first call sends offset "0", and
        // a reply of 20 items makes the next call send "20".
        ApiRequests.getBackpackV2(offset + "", pageSize + "", keyword, searchTime)
                .subscribe(new ResultSubscriber<RespBackpackV2>() {
                    @Override
                    public void onSuccess(RespBackpackV2 obj) {
                        // The refresh flag is computed before offset is advanced, so only the
                        // reply that arrives while offset is still 0 replaces the list; later
                        // replies are appended.
                        view.showList(obj, offset == 0);
                        offset += obj.getPropList().size();
                        searchTime = obj.getSearchTime();
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showToast(msg);
                        // Ends the pull-to-load gesture and shows the empty state, so a failed
                        // page never leaves the spinner running.
                        view.finishLoadMore();
                        view.showEmpty();
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        view.finishLoadMore();
                        view.showEmpty();
                        view.hideLoading();
                    }
                });
    }

    public void refresh() {
        // Both paging fields are cleared together; clearing only one would mix a new first page
        // with an old server token.
        offset = 0;
        searchTime = "0";
        loadBackpack();
    }

    public void setKeyword(String s) {
        keyword = s;
        refresh();
    }
}
