/*
 * Single-object view for red-package config, with a message display and its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespRedPackageConfig;

public interface RedPackageConfigView extends LoadableView<RespRedPackageConfig> {


    void showMessage(String s);

    Lifecycle getLifecycleProvider();

}
