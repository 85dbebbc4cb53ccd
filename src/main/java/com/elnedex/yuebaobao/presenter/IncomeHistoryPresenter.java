/*
 * Pages through income history for the attached view using a numeric type code and a row offset.
 * reload resets the offset, and each success advances it by the number of income rows returned.
 * API errors toast the server message; network errors go to the view.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespIncomeHistory;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.presenter.view.IncomeHistoryView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class IncomeHistoryPresenter implements Presenter<IncomeHistoryView> {
    private IncomeHistoryView view;
    private String typeCode;
    private int offset = 0;

    public void loadMore() {
        fetch();
    }

    public void reload() {
        offset = 0;
        fetch();
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void attachView(IncomeHistoryView view) {
        this.view = view;
    }

    public void fetch() {
        // typeCode must hold a decimal integer string before fetch runs, because Integer.parseInt
        // throws NumberFormatException on null or non-numeric text.
        ApiRequests.getIncomeHistory(Integer.parseInt(typeCode),offset).compose(RxSchedulers.<RespIncomeHistory>applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespIncomeHistory>() {
            @Override
            public void onSuccess(RespIncomeHistory resp) {
                // rowStart 0 tells the view to replace its list; for example, rowStart 0 with 10
                // rows then sets offset to 10.
                boolean isReset = resp.rowStart == 0;
                offset = resp.rowStart + resp.incomeList.size();
                view.showList(resp, isReset);
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                ToastUtils.showText(msg);
            }

            @Override
            public void onNetError(String msg) {
                view.showNetError();
            }
        });
    }
}
