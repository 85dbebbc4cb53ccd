/*
 * Single-object view for the profile-update response that also exposes its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespUpdateProfile;

public interface UpdateProfileView extends LoadableView<RespUpdateProfile>{

    Lifecycle getLifecycleProvider();
}
