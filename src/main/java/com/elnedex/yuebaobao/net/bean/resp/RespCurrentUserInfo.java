package com.elnedex.yuebaobao.net.bean.resp;

/**
 * photoWalls is raw JSON text that callers parse themselves.
 */
public class RespCurrentUserInfo {

    public String photoWalls;// 相册json pwId: 相册Id; photoWallImg:相册图片 (大图)
                             // ;photoWallImg_min:相册图片(压缩图);

}
