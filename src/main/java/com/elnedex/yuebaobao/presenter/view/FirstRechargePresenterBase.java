/*
 * Abstract class that implements LoadableView for first recharge responses and declares no
 * members.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespFirstRecharge;

public abstract class FirstRechargePresenterBase implements LoadableView<RespFirstRecharge> {
}
