/*
 * Result view for recharge info that exposes its activity and lifecycle and can dismiss loading.
 */
package com.elnedex.yuebaobao.presenter.view;

import android.app.Activity;

import com.elnedex.yuebaobao.net.bean.resp.RespRechargeInfo;

public interface RechargeInfoView extends ResultView<RespRechargeInfo> {
    void dismissLoading2();

    Activity getActivity();

    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
