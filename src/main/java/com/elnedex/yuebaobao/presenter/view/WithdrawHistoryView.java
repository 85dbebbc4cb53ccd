/*
 * Paged view for withdraw history with a callback for network errors.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawHistory;

public interface WithdrawHistoryView extends PagedView<RespWithdrawHistory> { 

    void showNetError();
}
