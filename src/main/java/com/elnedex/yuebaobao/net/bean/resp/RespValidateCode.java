package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 获取验证码，校验验证码。
 */

public class RespValidateCode {
}
