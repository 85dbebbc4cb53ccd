/*
 * Loads the score cost history page by page into a ScoreCostListView. refresh restarts at offset
 * zero and loadMore continues from nextRowStart, and both go through loadScoreCosts. Each call
 * records the offset it asked for, so the response handler can tell whether paging has moved on
 * since the request was sent.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.net.bean.resp.RespScoreCostList;
import com.elnedex.yuebaobao.presenter.view.ScoreCostListView;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

public class ScoreCostPresenter implements Presenter<ScoreCostListView> {

    private ScoreCostListView view;

    private int nextRowStart;

    public void refresh() {
        nextRowStart = 0;
        loadScoreCosts();
    }

    public void loadMore() {
        loadScoreCosts();
    }

    public void setView(ScoreCostListView view) {
        this.view = view;
    }

    public void loadScoreCosts() {
        // Captured per call so the callback can compare it with the offset in use when the
        // response arrives.
        final int requestRowStart = nextRowStart;
        UserApi2.getScoreCostList(requestRowStart)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespScoreCostList>() {
                    @Override
                    public void onSuccess(RespScoreCostList respScoreCostList) {
                        // A response for an offset that paging has since moved away from is dropped;
                        // only a load issued from offset zero counts as a refresh.
                        if (requestRowStart != nextRowStart) {
                            // Example: if refresh runs while the page for offset 20 is loading,
                            // nextRowStart becomes 0, and the late response for 20 no longer
                            // matches, so it ends here.
                            return;
                        }
                        boolean isRefresh = requestRowStart == 0;
                        // rowStart 0 with 20 rows gives 20, so the next loadMore asks for offset
                        // 20.
                        nextRowStart = respScoreCostList.rowStart + respScoreCostList.scoreCostList.size();
                        view.showList(respScoreCostList, isRefresh);
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        ToastUtils.showText(errMsg);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        // Network errors go to the view, while API errors only toast the message.
                        view.showNetError();
                    }
                });
    }
}
