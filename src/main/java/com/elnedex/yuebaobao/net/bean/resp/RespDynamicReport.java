package com.elnedex.yuebaobao.net.bean.resp;

/**
 * @类描述：动态举报
 */
public class RespDynamicReport {

}
