/*
 * Paged view for the dynamic list. It adds a direct list display, empty and loading states,
 * messages and its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespHeartDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendFlower;

public interface DynamicListView extends PagedView<RespNewDynamicList> {

    void showDynamicList(RespNewDynamicList respNewDynamicList);
    void showEmpty();
    void hideLoading();
    Lifecycle getLifecycleProvider();
    void showMessage(String msg);

    void showDynamicInfo(RespNewDynamicList.DynamicNewInfoListBean dynamicInfoBean, RespNewDynamicList.ResBean user, int messageCount);

    /**
     * Heart and flower results come with the item's list position, as in the detail view.
     */
    void showHeartDynamic(RespHeartDynamic respHeartDynamic, RespNewDynamicList.DynamicNewInfoListBean bean, int position);

    void showSendFlower(RespSendFlower values, int position);
}
