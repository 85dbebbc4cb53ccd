/*
 * Loadable view typed to member open info that exposes its activity and lifecycle and can dismiss
 * a dialog.
 */
package com.elnedex.yuebaobao.presenter.view;

import android.app.Activity;

import com.elnedex.yuebaobao.net.bean.resp.OpenMemberInfo;

public interface OpenMemberView extends LoadableView<OpenMemberInfo> {
    Activity getActivity();

    void dismissDialog();

    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
