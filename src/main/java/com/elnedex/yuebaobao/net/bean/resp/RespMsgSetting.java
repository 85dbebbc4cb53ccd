/*
 * Declares an empty response type with no fields, so it carries no data.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespMsgSetting {
}
