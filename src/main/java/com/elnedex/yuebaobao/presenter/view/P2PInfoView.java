package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.LifecycleOwner;

import com.elnedex.yuebaobao.net.bean.resp.RespP2PInfo;

public interface P2PInfoView extends LoadableView<RespP2PInfo> {

    /**
     * Returns LifecycleOwner rather than the Lifecycle type the other views return.
     */
    LifecycleOwner getLifecycleProvider();

    /**
     * Asks the view to reload its P2P info.
     */
    void refreshInfo();
}
