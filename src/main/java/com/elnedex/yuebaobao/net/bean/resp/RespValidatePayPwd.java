/*
 * Holds two public strings, code and msg, declared together.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespValidatePayPwd {
    public String code,msg;
}
