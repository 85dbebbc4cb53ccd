package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 响应：退出登录
 */
public class RespLoginOut {
}
