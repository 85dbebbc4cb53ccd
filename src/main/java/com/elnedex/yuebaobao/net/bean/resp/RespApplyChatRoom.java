/*
 * Declares no fields, so an instance carries no response data.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespApplyChatRoom {
}
