/*
 * Declares no fields of its own, so it carries only what BaseReqEntity holds.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRechargeList extends BaseReqEntity {
}
