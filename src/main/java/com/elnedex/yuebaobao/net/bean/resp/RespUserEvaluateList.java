package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * One page of ratings, with paging by rowStart and rows.
 */
public class RespUserEvaluateList {

	public int appraiseCount;
	public int rowStart;
	public int rows;
	/**
	 * The average arrives as a string, so parse it before doing arithmetic.
	 */
	public String average;
	public List<AppraiseListEntity> appraiseList;
	public static class AppraiseListEntity extends BaseResponseEntity{

		public String nickName;
		public String userId;
		public String headImg;
		public String appraiseContent;
		/**
		 * Anonymity flag as a string, used to decide whether the nickname is shown.
		 */
		public String isAnonymous;
		public float appraiseScore;
	}
}
