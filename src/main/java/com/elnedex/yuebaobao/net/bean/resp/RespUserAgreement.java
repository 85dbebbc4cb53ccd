package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 注册协议校验
 */

public class RespUserAgreement {
}
