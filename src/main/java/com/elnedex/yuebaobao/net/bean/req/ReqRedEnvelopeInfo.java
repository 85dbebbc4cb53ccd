package com.elnedex.yuebaobao.net.bean.req;

/**
 * 抢红包信息接口
 */
public class ReqRedEnvelopeInfo extends BaseReqEntity {
}
