package com.elnedex.yuebaobao.net.bean;

/**
 * 音频上传结果，音频地址
 */
public class UploadAudioResponse {
    private String audioUrl;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
