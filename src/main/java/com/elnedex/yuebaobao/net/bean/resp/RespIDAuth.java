/*
 * Response holding a single identity-verification flag kept as a string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespIDAuth {


    /**
     * isVeritified : 1
     */

    public String isVeritified;
}
