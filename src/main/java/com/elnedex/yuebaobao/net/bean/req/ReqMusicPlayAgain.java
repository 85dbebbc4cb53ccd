/*
 * Request to replay a song that carries a room id and start times.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 点歌车房 重播
 */
public class ReqMusicPlayAgain extends BaseReqEntity {
    public Option options = new Option();

    /**
     * The only constructor, so every instance starts with both fields filled from its arguments.
     */
    public ReqMusicPlayAgain(String roomId,String startTimes) {
        options.roomId = roomId;
        options.startTimes = startTimes;
    }

    public static class Option {

        public String roomId;
        public String startTimes; // 麦序
    }
}
