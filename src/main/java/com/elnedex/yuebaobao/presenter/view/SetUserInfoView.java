/*
 * Result view that receives login set-user-info data and exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespLoginSetUserInfo;

public interface SetUserInfoView extends ResultView {

    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void showUserInfo(RespLoginSetUserInfo value);
}
