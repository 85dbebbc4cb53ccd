/*
 * Loads the score income history in pages for a ScoreIncomeListView, which must be set before any
 * load because the request binds to its lifecycle. refresh resets the offset and loadMore keeps
 * it, and both go through loadIncomeList. Each successful response moves the offset forward.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.net.bean.resp.RespScoreIncomeList;
import com.elnedex.yuebaobao.presenter.view.ScoreIncomeListView;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ScoreIncomePresenter implements Presenter<ScoreIncomeListView> {

    private ScoreIncomeListView view;

    /**
     * Offset of the next page, starting at zero.
     */
    private int nextRowStart;

    public void loadMore() {
        loadIncomeList();
    }

    public void refresh() {
        nextRowStart = 0;
        loadIncomeList();
    }

    public void setView(ScoreIncomeListView view) {
        this.view = view;
    }

    public void loadIncomeList() {
        UserApi2.getScoreIncomeList(nextRowStart)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespScoreIncomeList>() {
                    @Override
                    public void onSuccess(RespScoreIncomeList respScoreIncomeList) {
                        // Decided from the rowStart in the response, not from the offset that was
                        // requested.
                        boolean isRefresh = respScoreIncomeList.rowStart == 0;
                        // Example: rowStart 40 with 20 entries gives 60.
                        nextRowStart = respScoreIncomeList.rowStart + respScoreIncomeList.scoreIncomeList.size();
                        view.showList(respScoreIncomeList, isRefresh);
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        ToastUtils.showText(errMsg);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        // Network failures are reported to the view; API errors appear only as a
                        // toast.
                        view.showNetError();
                    }
                });
    }

}
