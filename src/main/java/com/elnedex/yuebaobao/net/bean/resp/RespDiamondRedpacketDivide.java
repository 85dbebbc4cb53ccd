/*
 * Holds a red packet id, the diamond balance and the amount received, which may be zero.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 超级红包详情
 */

public class RespDiamondRedpacketDivide {

    public int diamond;
    public String redBagId;
    public int receiveMoney;//领取到的钻石数，可能为零
}
