/*
 * Carries only the id of the order to finish.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqQFinishOrder extends BaseReqEntity {
	public Option options = new Option();

	public static class Option {
		public String orderId;
	}
}
