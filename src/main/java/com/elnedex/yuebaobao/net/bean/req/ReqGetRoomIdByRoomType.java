/*
 * Request sending one room type code in its options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqGetRoomIdByRoomType extends BaseReqEntity {
    public Option options = new Option();

    /**
     * Not static, so each Option needs an enclosing request, which the field initializer above
     * supplies.
     */
    public class Option {
        /**
         * 房间类型
         * 3 主播间
         * 4 语音房间
         * 5 视频房间
         * 6 公聊房间
         */
        public String roomType;
    }
}
