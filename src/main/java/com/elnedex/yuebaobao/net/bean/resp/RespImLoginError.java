/*
 * Pairs a user id with that user's message-service password string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespImLoginError {

    public String userId;
    public String imPwd;
}
