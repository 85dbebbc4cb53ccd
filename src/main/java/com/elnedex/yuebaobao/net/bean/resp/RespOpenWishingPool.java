/*
 * Two int fields holding a diamond cost and a diamond count.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOpenWishingPool {
    public int costDiamond;
    public int diamond;
}
