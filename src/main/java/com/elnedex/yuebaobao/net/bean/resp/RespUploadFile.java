/*
 * Holds a single public fileName string and nothing else.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 文件上传
 */

public class RespUploadFile {

    public String fileName;
}
