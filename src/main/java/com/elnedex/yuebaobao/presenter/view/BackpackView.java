/*
 * Result view for backpack data, with an extra callback for a list of recommendations.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;

import java.util.List;

public interface BackpackView extends ResultView<RespBackpack> {

    void showRecommendList(List<RespBackpack.Recommend> result);
}
