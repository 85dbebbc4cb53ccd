package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 修改支付宝账号接口
 */

public class RespUpdateAlipayAccount {
}
