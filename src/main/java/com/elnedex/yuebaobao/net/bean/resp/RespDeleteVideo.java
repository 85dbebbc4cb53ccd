/*
 * Holds only the vedioId of a deleted video.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespDeleteVideo {
    public String vedioId;
}
