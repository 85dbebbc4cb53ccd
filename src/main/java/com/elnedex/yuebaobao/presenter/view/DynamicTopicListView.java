/*
 * Paged view for dynamic topic lists that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopicList;

public interface DynamicTopicListView extends PagedView<RespDynamicTopicList> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
