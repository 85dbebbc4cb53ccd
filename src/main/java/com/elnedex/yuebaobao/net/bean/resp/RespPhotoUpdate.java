package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Empty body: only the outcome of the call matters.
 */
public class RespPhotoUpdate {
}
