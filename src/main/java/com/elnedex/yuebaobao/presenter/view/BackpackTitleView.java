/*
 * Result view for backpack title data that also receives task info and exposes its context and
 * lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import android.content.Context;

import com.elnedex.yuebaobao.net.bean.resp.RespBackpackTaskInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpackTitle;

public interface BackpackTitleView extends ResultView<RespBackpackTitle> {

    void showTaskInfo(RespBackpackTaskInfo result);

    Context getContext();

    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
