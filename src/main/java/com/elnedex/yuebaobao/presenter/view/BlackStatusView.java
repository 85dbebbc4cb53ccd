/*
 * Result view typed to the other user's hot and black status; it adds no methods.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespOtherHotBlackStatus;

public interface BlackStatusView extends ResultView<RespOtherHotBlackStatus>{

}
