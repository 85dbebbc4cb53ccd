package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 修改鹰币价格和服务时长返回数据
 */

public class RespUpdatePrice {
}
