/*
 * Holds only the prompt string returned after deleting an order comment.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespDeleteQOrderComment {

    public String prompt;
}
