/*
 * Returns the id of the reported comment as a String.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespReportDynamicComment {

    /**
     * commentId : 34
     */

    public String commentId;
}
