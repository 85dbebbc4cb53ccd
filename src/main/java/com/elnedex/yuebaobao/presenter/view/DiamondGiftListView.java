/*
 * Paged view for diamond gift lists that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespDiamondGiftList;

public interface DiamondGiftListView extends PagedView<RespDiamondGiftList> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
