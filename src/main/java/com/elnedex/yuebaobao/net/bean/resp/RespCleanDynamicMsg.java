package com.elnedex.yuebaobao.net.bean.resp;

//清空公共消息 返回空数据

public class RespCleanDynamicMsg {


}
