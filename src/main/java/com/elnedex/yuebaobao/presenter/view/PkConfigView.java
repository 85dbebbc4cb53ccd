/*
 * Loadable view that receives the PK config and is told when PK starts.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespPKConfig;

public interface PkConfigView extends LoadableView<Object> {
    void showPkConfig(RespPKConfig resp);

    void onPkStart();
}
