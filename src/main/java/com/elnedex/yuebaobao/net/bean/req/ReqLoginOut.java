package com.elnedex.yuebaobao.net.bean.req;

/**
 * 退出登录
 */
public class ReqLoginOut extends BaseReqEntity {
}
