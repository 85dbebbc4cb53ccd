/*
 * Result view for user level data that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespUserLevel;

public interface UserLevelView extends ResultView<RespUserLevel> {


    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
