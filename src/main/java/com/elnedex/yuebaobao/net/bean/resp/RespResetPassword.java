/*
 * Holds one id, initialized to "" so it is not null when never assigned.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespResetPassword {

    /**
     * id : 3213
     */

    public String id = "";
}
