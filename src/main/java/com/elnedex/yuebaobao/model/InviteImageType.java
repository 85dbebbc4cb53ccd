package com.elnedex.yuebaobao.model;

/**
 * Holds one picked picture or video; imageType 0 is a picture and 1 a video.
 */
public class InviteImageType {
    // 0图片1视频
    public int imageType;
    // 上传成功后的Url
    public String imageUrl;
    // 视频文件专用
    public String videoUrl;
    // 本地图片路径
    public String imagePath;
    //位置
    public int position;
    //上传状态
    public int uploadStatus;
}
