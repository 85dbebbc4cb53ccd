/*
 * Response holder pairing a dynamic id with its heart flag string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespHeartDynamic {

    public String dynamicId;
    public String isHeart; //0表示未添加，1表示已添加

}
