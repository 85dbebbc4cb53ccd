/*
 * Loads the footprint list page by page and delivers each page to a ResultCallback. refresh clears
 * offset and searchTime, and loadMore reuses them, so later pages are requested with the
 * searchTime that the first page returned. The response callback writes offset and searchTime back
 * onto the presenter only while a view is attached; detach sets the view to null.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventFreshTrackPage;
import com.elnedex.yuebaobao.net.bean.resp.RespTrace;
import com.elnedex.yuebaobao.presenter.view.ResultCallback;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FootprintPresenter implements Presenter<ResultCallback> {
    ResultCallback view;
    private int offset = 0;
    /**
     * Rows per request; it is public, so callers may change it between loads.
     */
    public int pageSize = 10;
    private long searchTime = 0;
    private boolean isSelf;


    public FootprintPresenter() {
    }

    public void detach() {
        view = null;
    }


    public void loadMore() {
        loadTrace();
    }

    public void refresh() {
        offset = 0;
        searchTime = 0;
        loadTrace();
    }

    public void attachView(ResultCallback view) {
        this.view = view;
    }

    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public void loadTrace() {
        requestTrace(isSelf, offset, pageSize, searchTime);
    }


    /**
     * The callback's offset == 0 test reads this final parameter, because the field is written
     * explicitly through FootprintPresenter.this. The test therefore tells whether this response
     * answers a first-page request.
     */
    public void requestTrace(boolean isSelf, final int offset, int pageSize, long searchTime) {
        ApiRequests.getFootprint(isSelf, offset, pageSize, searchTime)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespTrace>() {
                    @Override
                    public void onSuccess(RespTrace respTrace) {
                        // With no view attached the response is dropped, and neither offset nor
                        // searchTime moves.
                        if (view != null) {
                            if (offset == 0) {
                                FootprintPresenter.this.searchTime = respTrace.searchTime;
                            }
                            // A response with no footPrintList is read as an empty page.
                            if (respTrace.footPrintList == null) {
                                respTrace.footPrintList = new ArrayList<>();
                            }
                            // Example: refresh sends offset 0; a 10-row reply makes the field 10,
                            // onResult gets isFirst true, and the next loadMore sends 10.
                            FootprintPresenter.this.offset += respTrace.footPrintList.size();
                            view.onResult(respTrace, offset == 0);
                        }
                    }

                    @Override
                    public void onApiError(int code, String msg, Object o) {
                        // 30005: the footprint page has to be refreshed instead of showing the error
                        if (code == 30005) {
                            EventBus.getDefault().post(new EventFreshTrackPage());
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }

                    @Override
                    public void onNetError(String error) {
                        ToastUtils.showToastRes(R.string.net_error);
                    }
                });
    }
}
