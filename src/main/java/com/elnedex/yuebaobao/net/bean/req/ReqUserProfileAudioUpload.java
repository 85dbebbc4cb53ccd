/*
 * Holds a voiceIntroduction string and an int duration, which is 0 until set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUserProfileAudioUpload extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String voiceIntroduction;
        public int duration ;
    }
}
