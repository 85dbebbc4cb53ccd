/*
 * Request for a video list with row paging and a display timestamp string.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 视频列表
 */
public class ReqMineVideoList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rowStart;
        public int rows;
        public String msgTimestamp; // 显示时间戳 年月日
    }
}
