/*
 * Holds a diamond count as a boxed Integer, null when absent.
 */
package com.elnedex.yuebaobao.net.bean.resp;

//钻石信息
public class RespDiamond {
    public Integer diamond = null;//钻石数量
}
