/*
 * Holds a single public url string and nothing else.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 文件上传
 */

public class RespUploadFileToken {

    public String url;
}
