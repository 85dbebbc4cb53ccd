/*
 * Result view for red-packet detail. showDetail also receives the theme to apply to the result.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.model.RedpacketTheme;
import com.elnedex.yuebaobao.net.bean.resp.RespRedpacketDetail;

public interface RedpacketDetailView extends ResultView<RespRedpacketDetail> {



    void showDetail(RespRedpacketDetail result, RedpacketTheme theme);

    Lifecycle getLifecycleProvider();
}
