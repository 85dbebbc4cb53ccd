/*
 * Response body carrying a single string token in the field tk.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespWebToken {
    public String tk;
}
