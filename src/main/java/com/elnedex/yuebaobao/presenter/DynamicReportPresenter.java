/*
 * Submits a report against a dynamic post and loads the list of report reasons for a
 * StringListView. The report request runs on the IO scheduler with results on the main thread, and
 * its reply is passed to view.showData. The reason list is fetched with config type "3" and handed
 * to showStringList; if that fetch fails, nothing is shown and no message appears. setView must be
 * called before either method.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicReport;
import com.elnedex.yuebaobao.net.bean.resp.RespReportConfig;
import com.elnedex.yuebaobao.presenter.view.StringListView;
import com.elnedex.yuebaobao.util.ToastUtils;

//动态举报
public class DynamicReportPresenter implements AttachablePresenter<StringListView> {

    private StringListView view;

    public void setView(StringListView view) {
        this.view = view;
    }

    /**
     * amId names the post and reason is the text the user picked; both go to the server unchanged.
     */
    public void loadDynamicReport(String amId, String reason) {
        view.hideLoading();
        DynamicApi.reportDynamic(amId, reason).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespDynamicReport>() {
            @Override
            public void onSuccess(RespDynamicReport obj) {
                view.hideLoading();
                view.showData(obj);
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

    public void loadReportConfig() {
        ApiRequests.getReportConfig("3").subscribe(new ResultSubscriber<RespReportConfig>() {
            @Override
            public void onSuccess(RespReportConfig obj) {
                // obj.data is passed directly to the view as the list of selectable reasons.
                view.showStringList(obj.data);
            }

            @Override
            public void onApiError(int code, String msg, Object data) {

            }

            @Override
            public void onNetError(String msg) {

            }
        });
    }

}
