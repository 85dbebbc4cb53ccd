package com.elnedex.yuebaobao.net.bean.resp;

//清空个人消息返回空消息

public class RespCleanVedioMsg {


}
