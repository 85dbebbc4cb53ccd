/*
 * Paged view for the diamond income list, with its own network-error display.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondList;

public interface IncomeDiamondView extends PagedView<RespIncomeDiamondList> {

    void showNetError();
}
