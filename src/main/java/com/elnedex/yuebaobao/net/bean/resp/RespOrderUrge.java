/*
 * Carries one prompt string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOrderUrge {
    public String prompt;
}
