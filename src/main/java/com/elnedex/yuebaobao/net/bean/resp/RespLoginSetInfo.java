package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 响应：设置用户信息 1
 */
public class RespLoginSetInfo {
}
