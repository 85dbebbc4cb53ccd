/*
 * Verification-code response returning the phone number with its sms string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespBindValidateCode {

    public String phone;
    public String sms;
}
