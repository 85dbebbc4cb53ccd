package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 充值声网回调
 */
public class RespExchangeVoucher {

}
