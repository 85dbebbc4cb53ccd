package com.elnedex.yuebaobao.net.bean.req;

/**
 * 获取表情列表
 */
public class ReqGetEmojiList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "2.0";
        /**
         * The room type codes run from 1 to 5, as listed here.
         */
        public String roomType;  // 1=1v1语音匹配房间; 2=1v1视频匹配房间; 3=主播间; 4=语音房间; 5=视频房间;
    }
}
