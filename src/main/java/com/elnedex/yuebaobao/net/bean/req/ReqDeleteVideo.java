/*
 * Request whose options carry only the video id, named vedioId.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 *
 * 删除某个视频
 */
public class ReqDeleteVideo extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String vedioId; // videoId
    }
}
