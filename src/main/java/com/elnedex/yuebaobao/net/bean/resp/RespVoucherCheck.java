/*
 * Holds containsUseful as a String, so the sample's "true" is text, not a boolean.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespVoucherCheck {

    //	{"containsUseful":"true"}

    public String containsUseful;

}
