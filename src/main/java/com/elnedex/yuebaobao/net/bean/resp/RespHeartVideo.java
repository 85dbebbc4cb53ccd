/*
 * Response holder for a video id, its heart flag string and an int heart count.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespHeartVideo {

    public String vedioId;
    public String isHeart; //0表示未添加，1表示已添加
    public int heartNum;

}
