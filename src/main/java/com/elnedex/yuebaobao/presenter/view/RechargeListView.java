/*
 * Result view for recharge lists that exposes its activity and lifecycle and can dismiss loading.
 */
package com.elnedex.yuebaobao.presenter.view;

import android.app.Activity;

import com.elnedex.yuebaobao.net.bean.resp.RespRechargeList;

public interface RechargeListView extends ResultView<RespRechargeList> {
    void dismissLoading();

    Activity getActivity();

    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
