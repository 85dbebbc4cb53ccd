/*
 * Callbacks through which a screen receives app start-up data and member data, and hands out its
 * lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;

public interface AppInitView extends ResultView {
    void showAppInit(RespAppInit result);

    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void showMember(RespMember resp);
}
