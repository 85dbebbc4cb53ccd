/*
 * Serializable captcha response: strings b and s, an open flag, a float rateY, type, phone and
 * token.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;

public class RespCaptcha implements Serializable{

    public String b;
    public String s;
    public String openFlag;
    public float rateY;
    public String type;
    public String phone;
    public String token;


}
