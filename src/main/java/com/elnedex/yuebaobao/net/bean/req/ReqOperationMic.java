/*
 * Carries an id and a status, both strings, for a mic operation.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOperationMic  extends BaseReqEntity {
	public Option options = new Option();

	public static class Option {
		public String id;
		public String status;
	}
}
