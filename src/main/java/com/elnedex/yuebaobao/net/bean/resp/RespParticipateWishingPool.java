/*
 * Carries one number from the wishing-pool call: a diamond count.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespParticipateWishingPool {

    /**
     * 钻石数量
     */
    public int diamond;

}
