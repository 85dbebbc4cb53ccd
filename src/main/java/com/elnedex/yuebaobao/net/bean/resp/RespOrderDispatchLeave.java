/*
 * Carries only a dispatch id.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOrderDispatchLeave {
    public String dispatchId;
}
