/*
 * Phone-binding response carrying only the bound phone number string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespBindPhone {

    public String phone;
}
