package com.elnedex.yuebaobao.net;

/**
 * Description Client的种类
 */


public enum ClientType {
    //通用的client
    COMMON,
    //不设置证书的client
    NO_CER,

    /**
     * 长连接的client
     */
    COMMON_LONE_CONNECT,
    //无缓存的client
    NO_CACHE;
}
