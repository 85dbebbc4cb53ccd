/*
 * Pages through a user's backpack list from the server and hands each page to a BackpackListView.
 * refresh resets the paging cursor and reloads, loadBackpack asks for the next page from the
 * current offset, and setFilter changes the filter sent with later requests. setView must run
 * first, because every request reads the view's lifecycle provider and AutoDispose ends the
 * request with it.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackList;
import com.elnedex.yuebaobao.presenter.view.BackpackListView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class BackpackPresenter2 implements AttachablePresenter<BackpackListView> {
    private BackpackListView view;
    /**
     * Count of items received so far; it is sent as the next request's offset and is set back to 0
     * only by refresh.
     */
    private int offset = 0;
    public int pageSize = 20;
    private String userId = "0";
    private String filter = "";

    public void refresh() {
        offset = 0;
        this.loadBackpack();
    }

    public void setView(BackpackListView view) {
        this.view = view;
    }

    public void loadBackpack() {
        ApiRequests.getBackpackList(userId, String.valueOf(pageSize), String.valueOf(offset), "9", filter)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespBackpackList>() {
                    @Override
                    public void onSuccess(RespBackpackList data) {
                        // offset 0 means the list is loaded from the start
                        view.showList(data, offset == 0);
                        // The flag is computed before offset grows. A refresh that returns 20
                        // items calls showList(data, true) and sets offset to 20, so the next
                        // loadBackpack sends offset "20" and gets false.
                        offset += data.propList.size();
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showMessage(errorMsg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showMessageRes(R.string.net_error);
                    }
                });
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
