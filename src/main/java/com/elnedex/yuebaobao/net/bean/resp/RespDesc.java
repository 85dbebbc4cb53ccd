/*
 * Carries the service description text returned by the server.
 */
package com.elnedex.yuebaobao.net.bean.resp;

//获取服务描述
public class RespDesc {
    public String description;//服务描述
}
