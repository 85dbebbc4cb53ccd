/*
 * Carries the voice introduction, its duration and the verification status after an audio upload.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespProfileAudioUpload {

    public String voiceIntroduction;
    public int duration;
    /** 真人认证状态，0：未认证 1：已认证 */
    public String verifyStatus;
}
