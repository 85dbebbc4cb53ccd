/*
 * Loadable view for withdraw agreement responses that declares no members of its own.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawAgreement;

public interface WithdrawAgreementView extends LoadableView<RespWithdrawAgreement> {
}
