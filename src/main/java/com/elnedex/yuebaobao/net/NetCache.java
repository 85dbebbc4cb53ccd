package com.elnedex.yuebaobao.net;

import com.elnedex.yuebaobao.net.util.NetConfig;

import java.io.File;

/**
 * OkHttp 响应缓存目录
 */
public class NetCache {

    public static File getCacheDir() {
        // Created on first use. The File is returned even when mkdirs fails.
        File dir = new File(NetConfig.getContext().getCacheDir(), "http");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
