/*
 * Holds a local file attached to a report, with imageType telling image from video.
 */
package com.elnedex.yuebaobao.model;

public class ReportImageType {
    // 0图片1视频
    public int imageType;
    // 本地图片路径
    public String imagePath;
}
