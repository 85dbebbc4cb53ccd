package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 分享上报的结果
 */
public class RespShare {
}
