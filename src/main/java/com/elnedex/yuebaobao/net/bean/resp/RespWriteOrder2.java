/*
 * Response with a service's id, name, two icon strings, unit and offline-related strings.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespWriteOrder2 {

    public String serviceId;
    public String serviceName;
    public String serviceIcon;
    public String serviceSmallIcon;
    public String offlinePoi;
    public String serviceUnit;
    public String isOffline;

}
