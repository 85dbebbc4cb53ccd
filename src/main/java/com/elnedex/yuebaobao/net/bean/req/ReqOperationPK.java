/*
 * Carries a PK id and a state code, both held as strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOperationPK extends BaseReqEntity {
	public Options options = new Options();

	public static class Options {
		public String pkId;
		public String state;// pk状态枚举：0.准备中 1.pk中 2.已放弃 3.已结束
	}
}
