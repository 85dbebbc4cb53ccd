package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 发布动态
 */
public class RespDynamicTopic {

}
