package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Description: 抢单接口实体类
 */
public class RespAcceptOrder {
}
