/*
 * Empty response type; it declares no fields or methods.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespStartOrder {
}
