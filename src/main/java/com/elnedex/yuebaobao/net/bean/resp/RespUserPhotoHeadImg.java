/*
 * Holds photoWalls as one string, with no parsing done here.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 获取自己照片墙
 */

public class RespUserPhotoHeadImg {
    public String photoWalls;
}
