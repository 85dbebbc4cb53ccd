/*
 * Response item giving a window's name and an integer type code.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespWindowItem {
    /**
     * 窗口名称
     */
    public String name;
    /**
     * 窗口类型//0任何商品1充值窗口
     */
    public int type;
}
