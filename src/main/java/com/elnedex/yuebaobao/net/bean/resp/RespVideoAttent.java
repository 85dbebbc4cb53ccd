package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 视频关注操作
 */

public class RespVideoAttent {
}
