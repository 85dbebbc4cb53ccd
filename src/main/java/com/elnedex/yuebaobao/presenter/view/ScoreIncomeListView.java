/*
 * Paged view for score income lists that exposes its lifecycle and shows network errors.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespScoreIncomeList;

public interface ScoreIncomeListView extends PagedView<RespScoreIncomeList> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void showNetError();
}
