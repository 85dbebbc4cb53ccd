/*
 * Carries a single int, recommendTotal, which starts at zero.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 使用推荐意见
 */

public class RespUseRecommend {

	public int recommendTotal;
}
