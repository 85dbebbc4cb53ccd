/*
 * Carries a caller type, a code string and a response type, and defines three named constants, 300
 * to 302, for success, cancel and error.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventLoginWechat {

    public static final int TYPE_SUCCESS = 300;
    public static final int TYPE_CANCEL = 301;
    public static final int TYPE_ERROR = 302;

    /**
     * 0: WechatLoginActivity调用登录  1: WelcomeActivity调用登录  2: WechatLoginActivity绑定微信  3: LoginActivity绑定微信
     */
    public int type;
    public String wechatCode;

    public int responseType;
}
