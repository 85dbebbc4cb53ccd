/*
 * Declares nothing beyond the base request, with no options object at all.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqWithdrawConfig extends BaseReqEntity {
}
