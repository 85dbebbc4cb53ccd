package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 类说明：网络红包
 */
public class RespNetWorkRed {
}
