/*
 * Room enter or leave request; the two-argument constructor fills scene and roomId and leaves
 * roomType null.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 是否需要进入房间并获取数据(新)
public class ReqEnterMusicRoom extends BaseReqEntity {
    public Option options = new Option();//进房时scene：1，离房时scene=2

    /**
     * Leaves every option null, for callers that set the fields afterwards.
     */
    public ReqEnterMusicRoom() {
    }

    public ReqEnterMusicRoom(String scene, String roomId) {
        options.scene = scene;
        options.roomId = roomId;
    }

    public static class Option {
        public String roomId;// 房间ID
        public String scene;

        public String roomType;//不知道服务器逻辑,给房间id
    }
}
