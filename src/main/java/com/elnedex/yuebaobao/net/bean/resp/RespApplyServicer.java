/*
 * Holds a service id, its icon and a returnText string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespApplyServicer {

    public String serviceId;
    public String serviceIcon;
    public String returnText;
}
