/*
 * Heart state of one order appraisal: the appraisal id and an isHeart flag string.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOrderAppraiseHeart {
    public String isHeart;
    public String orderAppraiseId;
}
