/*
 * Single-object view for trace data that also exposes its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespTraceWithoutMember;

public interface TraceView extends LoadableView<RespTraceWithoutMember> {

    Lifecycle getLifecycleProvider();
}
