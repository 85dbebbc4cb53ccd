/*
 * Request bean with no options field and no members of its own.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSensitive extends BaseReqEntity {
}
