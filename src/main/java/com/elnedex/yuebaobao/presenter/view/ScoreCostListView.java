/*
 * Paged view for score cost lists with a callback for network errors.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespScoreCostList;

public interface ScoreCostListView extends PagedView<RespScoreCostList> {

    void showNetError();
}
