/*
 * Holds an int status and a boolean refresh flag.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOtherHotBlackStatus {

    /**
     * status : 1
     * refresh : true
     */

    public int status;
    public boolean refresh;

}
