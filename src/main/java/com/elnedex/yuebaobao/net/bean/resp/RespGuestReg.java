/*
 * Response holder for guest registration: a guest id, an IM password and a device id.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespGuestReg {

    public String guestId;
    public String imPwd;
    public String deviceId;
}
