/*
 * Loads an income list page by page into an IncomeListView, keeping the next offset in a field.
 * setParams must be called first, since pageSize defaults to zero and type to null. reload then
 * restarts from offset 0, and loadList fetches the next page. The request is tied to the view's
 * lifecycle through AutoDispose.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespInComeList;
import com.elnedex.yuebaobao.presenter.view.IncomeListView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

/**
 * 用户收入Presenter
 */
public class IncomeListPresenter implements Presenter<IncomeListView> {

    private IncomeListView view;

    private int pageSize;

    public String type;

    /**
     * Offset for the next loadList call, taken from the server's rowStart rather than from the
     * value requested.
     */
    private int offset = 0;


    public void setParams(int pageSize, String type) {
        this.pageSize = pageSize;
        this.type = type;
    }

    public void setView(IncomeListView view) {
        this.view = view;
    }

    public void reload() {
        offset = 0;
        loadList();
    }

    public void loadList() {
        UserApi2.getOtherHotList(type, offset, pageSize)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespInComeList>() {
                    @Override
                    public void onSuccess(RespInComeList response) {
                        // A page whose rowStart is 0 tells the view to replace its list instead of
                        // appending.
                        boolean isReload = response.rowStart == 0;
                        // A response with no incomeList is read as an empty page.
                        if (response.incomeList == null) {
                            response.incomeList = new ArrayList<>();
                        }
                        // For example, rowStart 20 with 20 items sets the next offset to 40, while
                        // an empty page leaves it at rowStart, so the same page is requested
                        // again.
                        offset = response.rowStart + response.incomeList.size();
                        view.showList(response, isReload);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object obj) {
                        // Errors leave offset unchanged, so the next loadList retries the same
                        // page.
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }
}
