package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 修改提现账号
 */

public class RespUpdateDrawCashAccount {

}
