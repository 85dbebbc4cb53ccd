package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.g_2;

import com.elnedex.yuebaobao.net.bean.resp.RespP2PInfo;

public interface P2PInfoView extends LoadableView<RespP2PInfo> {

    /**
     * Returns g_2 rather than the Lifecycle type the other views return.
     */
    g_2 getLifecycleProvider();

    /**
     * Asks the view to reload its P2P info.
     */
    void refreshInfo();
}
