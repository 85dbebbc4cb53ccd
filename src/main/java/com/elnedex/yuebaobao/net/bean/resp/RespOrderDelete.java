/*
 * Carries only the id of the deleted order.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOrderDelete {

    public String orderId;

    /**
     * orderId : ORD00000000000001
     */


}
