/*
 * Result record for one of several uploaded files: its position, its local path and the URL fields
 * that can come back for image, video or audio uploads.
 */
package com.elnedex.yuebaobao.net.bean;

public class UploadFilesResponse {

    public int position;
    public String fileLocalPath;
    public String fileUrl;
    public String vedioUrl;
    public String audioUrl;
    public String img;
    public String imgHD;
    public String imageId;
    public String tag;
}
