/*
 * Single-object view for withdraw config that also shows the result of a withdrawal.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespWithdraw;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawConfig;

public interface WithdrawView extends LoadableView<RespWithdrawConfig> {

   void showWithdraw(RespWithdraw bean);

}
