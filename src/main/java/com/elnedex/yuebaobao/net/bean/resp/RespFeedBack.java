package com.elnedex.yuebaobao.net.bean.resp;

/**
 * @类描述： Type:3 反馈/保存AppNet 取消订单
 */

public class RespFeedBack {

}
