/*
 * Single-object view for attire data that can also show user info and exposes its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespUserInfo;

public interface AttireView extends LoadableView<RespAttire> {

    void showUserInfo(RespUserInfo data);

    Lifecycle getLifecycleProvider();
}
