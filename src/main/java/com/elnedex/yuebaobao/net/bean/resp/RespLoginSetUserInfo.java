package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 响应：设置用户信息
 */
public class RespLoginSetUserInfo {

    /**
     * 是否绑定手机号
     */
    public String isBandPhone;
    /**
     * 绑定手机号
     */
    public String phone;

}
