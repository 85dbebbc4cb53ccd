package com.elnedex.yuebaobao.net.bean.resp;

/**
 * audioTime gives the length of the audio clip.
 */
public class RespApplyServicerInfo {
    public String vedio; // 视频
    public String vedioGif; // 视频图片
    public String description; // 文字描述
    public String image; // 服务电子名片图片
    public String imageMore; // 技能凭证图片
    public String audio; // 音频
    public int audioTime; // 音频时长
}
