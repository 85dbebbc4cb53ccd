/*
 * Holds a verifyStatus string and a voiceIntroduction string in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUserProfileAudioDelete extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String verifyStatus;
        public String voiceIntroduction;


    }
}
