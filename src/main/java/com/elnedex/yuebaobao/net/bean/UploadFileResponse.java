/*
 * Response holder for a single file upload, with a status, a message and the returned vedioUrl.
 */
package com.elnedex.yuebaobao.net.bean;

public class UploadFileResponse {

    public String status;
    public String msg;
    public String vedioUrl;

}
