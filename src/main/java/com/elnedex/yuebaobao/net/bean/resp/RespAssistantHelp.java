/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespAssistantHelp {
}
