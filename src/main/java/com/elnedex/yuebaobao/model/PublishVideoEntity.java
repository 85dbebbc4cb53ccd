/*
 * Carries a video to publish: local path, tag, length, width and height, local cover image and the
 * two upload paths, plus a title and four share-target flags that default to false.
 */
package com.elnedex.yuebaobao.model;

public class PublishVideoEntity {
    public String videoPath;
    public String videoTag;
    public int videoTime;
    public String videoUploadPath;
    public String videoScreenImage;
    public int videoWidth;
    public int videoHeight;
    public String videoImageUploadPath;

    // 视频说明
    public String title;

    //是否转发朋友圈
    public boolean wxCircle = false;
    public boolean wxFirend = false;
    public boolean qqFirend = false;
    public boolean qqZone = false;
}
