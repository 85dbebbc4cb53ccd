/*
 * Paged view for income history, with its own network-error display.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespIncomeHistory;

public interface IncomeHistoryView extends PagedView<RespIncomeHistory> {

    void showNetError();
}
