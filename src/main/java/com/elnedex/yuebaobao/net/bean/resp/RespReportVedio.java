/*
 * Carries one diamond count from the report video call.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespReportVedio {

    /**
     * diamond : 0
     */

    public int diamond;
}
