package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 按 ID 查询绑定手机的结果
 */
public class RespSearchBindPhone {
    public String id;
    public String isBandPhone;
    public String noBandPhoneMsg;
}
