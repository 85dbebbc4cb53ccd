package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 选择账号的结果
 */
public class RespSelectAccount {
}
