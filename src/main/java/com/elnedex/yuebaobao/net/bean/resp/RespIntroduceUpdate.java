/*
 * Response with one status value kept as a string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespIntroduceUpdate {
    /**
     * status : 0
     */

    public String status;
}
