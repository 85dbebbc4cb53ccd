package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 客服禁言的结果
 */
public class RespServierMuteBean {
}
