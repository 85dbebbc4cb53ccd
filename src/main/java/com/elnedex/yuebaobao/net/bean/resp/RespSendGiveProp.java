package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 赠送道具的结果
 */
public class RespSendGiveProp {
}
