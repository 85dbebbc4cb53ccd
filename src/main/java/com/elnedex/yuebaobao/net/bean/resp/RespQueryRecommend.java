/*
 * Holds only a message and a status, both as text.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespQueryRecommend {
    public String msg;
    public String status;
}
