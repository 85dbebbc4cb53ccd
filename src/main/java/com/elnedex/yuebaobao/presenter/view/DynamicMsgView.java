/*
 * Paged view for dynamic messages that also shows the result of clearing them, plus hide-loading
 * and error states.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespCleanDynamicMsg;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicMsg;

public interface DynamicMsgView extends PagedView<RespDynamicMsg> {

    void showCleanResult(RespCleanDynamicMsg result);

    void hideLoading();

    void showError();
}
