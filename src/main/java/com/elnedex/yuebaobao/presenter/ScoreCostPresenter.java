package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.net.bean.resp.RespScoreCostList;
import com.elnedex.yuebaobao.presenter.view.ScoreCostListView;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * Presenter for the score cost list, paged by a row offset that the server echoes back as
 * rowStart.
 */
public class ScoreCostPresenter implements Presenter<ScoreCostListView> {

    private ScoreCostListView view;

    private int nextRowStart;

    /**
     * Resets paging so the next response is shown as a fresh first page.
     */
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
        UserApi2.getScoreCostList(nextRowStart)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespScoreCostList>() {
                    @Override
                    public void onSuccess(RespScoreCostList respScoreCostList) {
                        // Read before nextRowStart is overwritten; only a load issued from offset
                        // zero counts as a refresh.
                        boolean isRefresh = nextRowStart == 0;
                        // Next offset is the page start plus the rows received, e.g. rowStart 20
                        // with 10 rows gives 30; an empty page leaves the offset in place.
                        nextRowStart = respScoreCostList.rowStart + respScoreCostList.scoreCostList.size();
                        view.showList(respScoreCostList, isRefresh);
                    }

                    @Override
                    public void onApiError(int errCode, String errMsg, Object data) {
                        ToastUtils.showText(errMsg);
                    }

                    @Override
                    public void onNetError(String errMsg) {
                        view.showNetError();
                    }
                });
    }
}
