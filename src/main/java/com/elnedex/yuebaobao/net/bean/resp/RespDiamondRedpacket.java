/*
 * Holds a red packet id and the diamond balance left.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespDiamondRedpacket {
    public String redBagId;
    public int diamond;//剩余钻石

}
