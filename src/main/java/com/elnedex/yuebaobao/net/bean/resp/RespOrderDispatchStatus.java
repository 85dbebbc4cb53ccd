/*
 * Empty response type. It declares no fields and carries no data.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespOrderDispatchStatus {
}
