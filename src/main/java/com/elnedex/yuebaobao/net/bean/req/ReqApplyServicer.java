/*
 * Application request for a service listing, with contact, verification code, description and
 * media fields, all held in options.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 类名称    ReqApplyServicer
 *
 */
public class ReqApplyServicer extends BaseReqEntity {


    public Option options = new Option();

    /**
     * All eleven fields are Strings, even serviceAudioTime and isFirstApply, and every one starts
     * null until it is assigned.
     */
    public static class Option {

        /**
         * "serviceId":""
         */
        public String serviceId;
        /**
         * "phone":""
         */
        public String phone;
        /**
         * "sms":""
         */
        public String sms;
        /**
         * "serviceDescription":""
         */
        public String serviceDescription;
        /**
         * "serviceImage":""
         */
        public String serviceImage;
        /**
         * "serviceImageMore":""
         */
        public String serviceImageMore;
        /**
         * "serviceAudio":""
         */
        public String serviceAudio;
        /**
         * "serviceAudioTime":""
         */
        public String serviceAudioTime;
        /**
         * "serviceVedio":""
         */
        public String serviceVedio;
        /**
         * "vedioGif":""
         */
        public String vedioGif;
        /**
         * "isFirstApply":""
         */
        public String isFirstApply;
    }
}
