/*
 * Response holder for a video upload, with a status, a message and the returned vedioUrl.
 */
package com.elnedex.yuebaobao.net.bean;

public class UploadVedioResponse {

    public String status;

    public String msg;
    public String vedioUrl;
}
