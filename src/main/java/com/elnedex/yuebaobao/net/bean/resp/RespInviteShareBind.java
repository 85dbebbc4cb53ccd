/*
 * Declares no fields, so mapping a response into it keeps no data.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespInviteShareBind {
}
