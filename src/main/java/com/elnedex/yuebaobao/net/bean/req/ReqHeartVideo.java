/*
 * Request to heart or unheart a video, sending isHeart as "1" or "0" with vedioId.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqHeartVideo extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        /**
         * 是否心动
         * 1是心动
         * 心动取消传0
         */
        public String isHeart;
        public String vedioId;
    }

}
