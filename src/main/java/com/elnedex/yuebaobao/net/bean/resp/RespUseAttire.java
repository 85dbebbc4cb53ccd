/*
 * Pairs a dressId with its useStatus, both held as strings.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 操作形象(下载或者使用)
 */

public class RespUseAttire {

	public String dressId;
	public String useStatus;

}
