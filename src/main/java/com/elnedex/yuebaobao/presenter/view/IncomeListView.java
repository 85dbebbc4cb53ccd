/*
 * Paged view for the income list that also exposes its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespInComeList;

public interface IncomeListView extends PagedView<RespInComeList> {

    Lifecycle getLifecycleProvider();
}
