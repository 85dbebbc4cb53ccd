/*
 * Loads diamond income records page by page into an IncomeDiamondView; refresh restarts at offset
 * 0 and loadMore continues. Paging follows the server: offset is recomputed from each reply's
 * rowStart plus its row count, and rowStart 0 marks the first page.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondList;
import com.elnedex.yuebaobao.presenter.view.IncomeDiamondView;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;

public class IncomeDiamondListPresenter implements Presenter<IncomeDiamondView> {
    private IncomeDiamondView view;

    /**
     * Starts at 0 by default, so loadMore before refresh also begins at the first page.
     */
    private int offset;

    public void loadMore() {
        loadIncomeList();
    }


    public void refresh() {
        offset = 0;
        loadIncomeList();
    }

    public void attachView(IncomeDiamondView view) {
        this.view = view;
    }

    public void loadIncomeList() {
        ApiRequests.getIncomeDiamondRecords(offset)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespIncomeDiamondList>() {
                    @Override
                    public void onSuccess(RespIncomeDiamondList respBillList) {
                        boolean isFirst = respBillList.rowStart == 0;
                        // A response with no incomeList is read as an empty page.
                        if (respBillList.incomeList == null) {
                            respBillList.incomeList = new ArrayList<>();
                        }
                        // Example: rowStart 0 with 15 rows sets offset to 15, so the next loadMore
                        // asks from 15.
                        offset = respBillList.rowStart + respBillList.incomeList.size();
                        view.showList(respBillList, isFirst);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object o) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String error) {
                        view.showNetError();
                    }
                });
    }


}
