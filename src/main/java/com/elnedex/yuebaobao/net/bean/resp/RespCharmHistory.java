/*
 * Declares no fields, so parsing a response into it keeps nothing from the body.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespCharmHistory {
}
