package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Result of paying to view a dynamic.
 */
public class RespPayDynamic {

    /**
     * dynamicId : 68053
     * imageId : 15520780536131431922
     * payMoney : 0
     * diamond: 2100
     */

    public String dynamicId;
    /**
     * Kept as a String because the sample id has more digits than a long can hold.
     */
    public String imageId;
    public int payMoney; /** 实际支付的钻石 */
    public int diamond; /** 剩余余额*/

}
